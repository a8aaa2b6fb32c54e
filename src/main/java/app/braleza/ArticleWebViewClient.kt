/*
 * Ties a WebView's page lifecycle to an article content view. Link taps go to the view's
 * onUrlClicked callback, and a page start shows loading. A fully finished load reveals the article
 * and lays out the attachment carousel, while a main-frame error shows the error view. Each of
 * these events also reports LOADING, SUCCESS or FAILED through onStateChanged.
 */
package app.braleza

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import app.receipt.DeferredAction
import com.teltalio.halara.R
import app.braleza.ArticleContentState.ArticleLoadingStatus
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView

class ArticleWebViewClient(val articleContentView: ArticleContentView) : WebViewClientCompat() {

    /**
     * Returning the callback's result lets it decide: true keeps the WebView from loading the URL
     * itself, and false lets it navigate.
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
        articleContentView.showLoading()

        articleContentView.e.post(DeferredAction(articleContentView, 14))

        articleContentView.a.onStateChanged(ArticleLoadingStatus.LOADING)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Views are switched and SUCCESS is reported only when progress reads 100. A null view or
        // any lower progress leaves the loading state in place.
        if (view?.progress == 100) {
            articleContentView.run {
                g.visibility = View.GONE
                f.visibility = View.GONE
                e.visibility = View.VISIBLE
                b.visibility = View.VISIBLE
            }
            var attachmentCarouselVisibility = View.GONE
            if (articleContentView.a.stateBuilder.attachmentList.isNotEmpty()) {
                attachmentCarouselVisibility = View.VISIBLE
            }
            articleContentView.h.visibility = attachmentCarouselVisibility

            val articleContentViewContainer = articleContentView.i
            // With attachments the carousel is taken out of the vertical chain; without them the
            // web view container is taken out instead. clone copies the container's current
            // constraints, so applyTo changes only that chain membership.
            if (articleContentView.a.stateBuilder.attachmentList.isNotEmpty()) {
                articleContentView.h.visibility = View.VISIBLE
                ConstraintSet().apply {
                    clone(articleContentViewContainer)
                    removeFromVerticalChain(R.id.zuia_article_attachment_carousel)
                    applyTo(articleContentViewContainer)
                }
            } else {
                articleContentView.h.visibility = View.GONE
                ConstraintSet().apply {
                    clone(articleContentViewContainer)
                    removeFromVerticalChain(R.id.zuia_article_webview_container)
                    applyTo(articleContentViewContainer)
                }
            }
            articleContentView.a.onStateChanged(ArticleLoadingStatus.SUCCESS)
        }
    }

    // Shows the error view and forwards main frame errors to the legacy error callback
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceErrorCompat) {
        // Only a main-frame error shows the error view and reports FAILED; a failed sub-resource
        // (one image) leaves the article shown.
        if (request.isForMainFrame) {
            articleContentView.showErrorView()
            articleContentView.a.onStateChanged(ArticleLoadingStatus.FAILED)
        }
        // The errorCode and description getters are read only where the WebView reports both
        // features as supported, as androidx.webkit requires before calling them.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE) &&
            WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION) && request.isForMainFrame) {
            // Code and description both come from the error, along with the requested URL.
            onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
        }
    }
}
