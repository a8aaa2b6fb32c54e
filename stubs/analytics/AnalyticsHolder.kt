// Stand-in for the firebase_analytics Flutter plugin's shrunk holder of its analytics instance
// (DispatchTask case 10, names only): what it sets user properties on.
package analytics

class AnalyticsHolder(@JvmField val analytics: UserProperties) {
    fun interface UserProperties {
        fun setUserProperty(name: String?, value: String?)
    }
}
