// Stand-in for the shrunk webview_flutter pigeon result callback (DispatchRunnable kind 16).
package callbacks

class DispatchCallback(val kind: Int)
