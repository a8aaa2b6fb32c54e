// Stand-ins for an image loader's shrunk lifecycle and its listener (MediaUtils is the
// application-wide lifecycle, which starts a listener at once).
package lifecycle

interface LifecycleListener {
    fun onStart()
}

interface Lifecycle {
    fun addListener(listener: LifecycleListener)

    fun removeListener(listener: LifecycleListener)
}
