// Stand-in for Crashlytics' shrunk cached-reports continuation state: the controller it sends
// through.
package crash

class CachedReportsSender(@JvmField val controller: Any?)
