// Stand-in for webview_flutter's WebView proxy API (DispatchFunction1 kind 20, name only): its
// platform view, whose companion `d` names.
package io.flutter.plugins.webviewflutter

class WebViewProxyApi {
    class WebViewPlatformView {
        companion object d
    }
}
