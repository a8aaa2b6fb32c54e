// Stand-in for a timeout scheduler (DelegateCallback kind 4, name only).
package timing

class TimeoutScheduler(@JvmField val handler: android.os.Handler)
