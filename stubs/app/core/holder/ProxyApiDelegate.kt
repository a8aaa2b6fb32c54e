// Stand-in for webview_flutter's shrunk proxy API delegate (DispatchFunction1 kind 19, name only):
// `id` names its companion.
package app.core.holder

class ProxyApiDelegate {
    companion object id
}
