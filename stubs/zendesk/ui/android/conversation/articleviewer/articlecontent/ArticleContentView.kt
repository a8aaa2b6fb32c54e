// Stand-in for the messaging SDK's guide article content view (zendesk.ui.android, not served):
// a container [i] holding the scrolling article [e] with its WebView [b], the attachment
// carousel [h], the loading indicator [g] and the retry-error view [f]. [render] keeps the
// rendering in [a], the article in [d], renders the error view, spinner and carousel through
// ArticleContentBindings, and loads the article's HTML through ArticleWebViewClient.
package zendesk.ui.android.conversation.articleviewer.articlecontent

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.attachmentcarousel.AttachmentCarouselRendering
import app.braleza.ArticleContentBindings
import app.braleza.ArticleContentState
import app.braleza.ArticleData
import app.braleza.ArticleWebViewClient
import app.braleza.BraleZaCallbacks
import app.loading.LoadingRendering
import app.retryerror.RetryErrorRendering
import com.teltalio.halara.R
import zendesk.ui.android.common.retryerror.RetryErrorView

class ArticleContentView(context: Context) : FrameLayout(context) {
    lateinit var a: BraleZaCallbacks
        private set

    @JvmField
    var d: ArticleData? = null

    @JvmField
    val b = WebView(context)

    @JvmField
    val e = ScrollView(context).apply { id = R.id.zuia_article_webview_container; addView(b) }

    @JvmField
    val f = RetryErrorView(context).apply { id = generateViewId() }

    @JvmField
    val g = ProgressBar(context).apply { id = generateViewId() }

    @JvmField
    val h = LinearLayout(context).apply { id = R.id.zuia_article_attachment_carousel }

    @JvmField
    val i = ConstraintLayout(context).apply { listOf(e, h, f, g).forEach { addView(it) } }

    init {
        addView(i)
        b.webViewClient = ArticleWebViewClient(this)
    }

    fun render(rendering: BraleZaCallbacks) {
        a = rendering
        val article = rendering.stateBuilder.articleData
        d = article
        setBackgroundColor(rendering.stateBuilder.backgroundColor)
        f.render { ArticleContentBindings(this, 0).invoke(it) as RetryErrorRendering }
        val loading = ArticleContentBindings(this, 1).invoke(LoadingRendering()) as LoadingRendering
        g.indeterminateTintList = ColorStateList.valueOf(loading.state.color)
        val carousel = ArticleContentBindings(this, 2).invoke(AttachmentCarouselRendering()) as AttachmentCarouselRendering
        h.removeAllViews()
        carousel.state.attachmentList.forEach { item ->
            h.addView(TextView(context).apply {
                text = item.name
                setTextColor(carousel.state.attachmentListTextColor)
                setOnClickListener { carousel.onItemClicked(item) }
            })
        }
        if (article != null && rendering.stateBuilder.status == ArticleContentState.ArticleLoadingStatus.LOADING) {
            b.loadDataWithBaseURL(article.baseUrl, article.htmlBody, "text/html", "utf-8", null)
        }
    }

    fun showLoading() {
        g.visibility = View.VISIBLE
        f.visibility = View.GONE
        e.visibility = View.GONE
    }

    fun showErrorView() {
        f.visibility = View.VISIBLE
        g.visibility = View.GONE
        e.visibility = View.GONE
        h.visibility = View.GONE
    }
}
