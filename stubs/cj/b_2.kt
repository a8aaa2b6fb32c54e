// Stand-in for webview_flutter's shrunk instance manager (DispatchRunnable kind 16).
package cj

open class b_2 {
    open fun d(instance: Any?): Boolean = false
}
