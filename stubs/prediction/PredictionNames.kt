// Stand-in for the Facebook SDK's shrunk suggested-events click tracker (DispatchTask's button
// tracker, names only): the view's tag and the predictions waiting to be logged.
package prediction

class ButtonTracker(@JvmField val tag: String) {
    companion object {
        @JvmField
        val pending = HashSet<String>()
    }
}
