// Stand-in for the shrunk media-session value DispatchRunnable kind 14 hands to its view model; `b`
// holds the pointers when it is a Compose pointer event (TaggedWrapper's conversion).
package android.support.v4.media

open class d_2 {
    @JvmField
    var b: Any? = null
}
