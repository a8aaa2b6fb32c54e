package app.braleza

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.webkit.WebViewClientCompat
import app.receipt.DeferredAction
import com.teltalio.halara.R
import java.lang.reflect.Proxy
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import app.bridge.g_2
import app.bridge.m_2
import app.braleza.ArticleContentState.ArticleLoadingStatus
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView

class ArticleWebViewClient(val articleContentView: ArticleContentView) : WebViewClientCompat() {

    /**
     * The callback decides: true stops the WebView from loading the URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return articleContentView.a.onUrlClicked(request.url.toString())
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) {
            return articleContentView.a.onUrlClicked(url)
        } else {
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Loading views are shown first; the posted action runs on a later pass of the view's
        // message queue.
        articleContentView.showLoading()

        articleContentView.e.post(DeferredAction(articleContentView, 14))

        articleContentView.a.onStateChanged(ArticleLoadingStatus.LOADING)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Only progress 100 counts as loaded; below that, no view changes and no status is
        // reported.
        if (view?.progress == 100) {
            articleContentView.run {
                g.visibility = View.GONE
                f.visibility = View.GONE
                e.visibility = View.VISIBLE
                b.visibility = View.VISIBLE
            }
            // The carousel shows only when the state has at least one attachment.
            var attachmentCarouselVisibility = View.GONE
            if (articleContentView.a.stateBuilder.attachmentList.isNotEmpty()) {
                attachmentCarouselVisibility = View.VISIBLE
            }
            articleContentView.h.visibility = attachmentCarouselVisibility

            val articleContentViewContainer = articleContentView.i
            // Both branches make the same three ConstraintSet calls and differ only in the view id
            // passed to f.
            if (articleContentView.a.stateBuilder.attachmentList.isNotEmpty()) {
                articleContentView.h.visibility = View.VISIBLE
                ConstraintSet().apply {
                    e(articleContentViewContainer)
                    f(R.id.zuia_article_attachment_carousel)
                    b(articleContentViewContainer)
                }
            } else {
                articleContentView.h.visibility = View.GONE
                ConstraintSet().apply {
                    e(articleContentViewContainer)
                    f(R.id.zuia_article_webview_container)
                    b(articleContentViewContainer)
                }
            }
            // SUCCESS is reported only after the views are switched.
            articleContentView.a.onStateChanged(ArticleLoadingStatus.SUCCESS)
        }
    }

    // Shows the error view and forwards main frame errors to the legacy error callback
    override fun a(view: WebView, request: WebResourceRequest, error: g_2) {
        // Error view and FAILED status happen for every error, subresource ones included.
        articleContentView.showErrorView()
        articleContentView.a.onStateChanged(ArticleLoadingStatus.FAILED)
        // The legacy callback needs both features and a main-frame request; otherwise only the
        // error view and FAILED status remain.
        if (androidx.datastore.preferences.a_2.v("WEB_RESOURCE_ERROR_GET_CODE") &&
            androidx.datastore.preferences.a_2.v("WEB_RESOURCE_ERROR_GET_DESCRIPTION") && request.isForMainFrame) {
            // error.a is built on first use from the proxy held in error.b and then kept for later
            // reads.
            if (error.a == null) {
                val converter = m_2.a
                val invocationHandler = Proxy.getInvocationHandler(error.b)
                error.a = (converter.b as WebkitToCompatConverterBoundaryInterface)
                    .convertWebResourceError(invocationHandler) as WebResourceError
            }
            val errorCode = error.a.errorCode
            if (error.a == null) {
                val converter = m_2.a
                val invocationHandler = Proxy.getInvocationHandler(error.b)
                error.a = (converter.b as WebkitToCompatConverterBoundaryInterface)
                    .convertWebResourceError(invocationHandler) as WebResourceError
            }
            // Code and description both come from the converted error, along with the requested
            // URL.
            onReceivedError(
                view,
                errorCode,
                error.a.description.toString(),
                request.url.toString()
            )
        }
    }
}
