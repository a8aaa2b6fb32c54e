// Stand-in for webview_flutter's shrunk proxy API handler (DispatchFunction1 kind 18, name only):
// `id` names its companion.
package app.core.holder

class ProxyApiHandler {
    companion object id
}
