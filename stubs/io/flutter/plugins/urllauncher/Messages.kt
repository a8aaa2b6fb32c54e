// Stand-ins for the url_launcher_android Flutter plugin (not on Maven Central): its pigeon error
// and the in-app web view screen, which loads the "url" extra.
package io.flutter.plugins.urllauncher

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

class Messages {
    class FlutterError(@JvmField val code: String, message: String?, @JvmField val details: Any?) : RuntimeException(message)
}

class WebViewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = intent.getBooleanExtra("enableJavaScript", false)
        webView.settings.domStorageEnabled = intent.getBooleanExtra("enableDomStorage", false)
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("url") ?: return)
    }
}
