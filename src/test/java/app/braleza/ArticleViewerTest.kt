package app.braleza

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import app.braleza.ArticleContentState.ArticleLoadingStatus
import app.core.holder.MultiTypeHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView

@RunWith(RobolectricTestRunner::class)
class ArticleViewerTest {
    private val statuses = mutableListOf<ArticleLoadingStatus>()
    private var retries = 0
    private val opened = mutableListOf<app.attachmentcarousel.AttachmentItem>()
    private val article = ArticleData(Uri.parse("https://help.example.com/a/1"), "Returns", "<p>Returns</p>", "https://help.example.com/")
    private val view = ArticleContentView(RuntimeEnvironment.getApplication()).apply { render(callbacks(article)) }

    private fun callbacks(article: ArticleData?, attachments: List<app.attachmentcarousel.AttachmentItem> = emptyList()) = BraleZaCallbacks(MultiTypeHolder().apply {
        first = { _: String -> false }
        second = { s: ArticleLoadingStatus -> statuses += s }
        third = { retries += 1 }
        fourth = { item: app.attachmentcarousel.AttachmentItem -> opened += item }
        fifth = ArticleContentState(article, 0, 0, 0, ArticleLoadingStatus.LOADING, attachments, 0, 0, 0)
    })
    private val client = shadowOf(view.b).webViewClient

    private fun request(mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(if (mainFrame) "https://help.example.com/a/1" else "https://help.example.com/logo.png")
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private val error = object : WebResourceError() {
        override fun getErrorCode() = -2
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }

    @Test
    fun aStartedLoadShowsTheSpinnerAndScrollsTheArticleBackToTheTop() {
        // A long article (1000 px) in a shown view, scrolled down a little.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        view.e.removeAllViews()
        view.e.addView(View(view.context).apply { minimumHeight = 1000 })
        shadowOf(Looper.getMainLooper()).idle()
        view.e.scrollTo(0, 40)
        assertEquals(40, view.e.scrollY)

        client.onPageStarted(view.b, "https://help.example.com/a/1", null)
        assertEquals(40, view.e.scrollY)
        // The scroll to the top is posted and runs on a later pass.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, view.g.visibility)
        assertEquals(View.GONE, view.e.visibility)
        assertEquals(0, view.e.scrollY)
        assertEquals(listOf(ArticleLoadingStatus.LOADING), statuses)
    }

    @Test
    fun onlyAFailedPageShowsTheErrorViewNotAFailedImage() {
        client.onPageStarted(view.b, "https://help.example.com/a/1", null)

        client.onReceivedError(view.b, request(mainFrame = false), error)
        assertEquals(View.GONE, view.f.visibility)
        assertEquals(listOf(ArticleLoadingStatus.LOADING), statuses)

        client.onReceivedError(view.b, request(mainFrame = true), error)
        assertEquals(View.VISIBLE, view.f.visibility)
        assertEquals(View.GONE, view.e.visibility)
        assertEquals(listOf(ArticleLoadingStatus.LOADING, ArticleLoadingStatus.FAILED), statuses)
    }

    @Test
    fun aFailedLoadShowsTheRetryLabelAndRetryLoadsAgain() {
        client.onReceivedError(view.b, request(mainFrame = true), error)
        assertEquals(View.VISIBLE, view.f.visibility)
        assertEquals("The article failed to load", view.f.message.text.toString())
        assertEquals("Tap to retry", view.f.retry.text.toString())

        view.f.retry.performClick()

        assertEquals(1, retries)
        assertEquals(View.VISIBLE, view.g.visibility)
        assertEquals(View.GONE, view.f.visibility)
    }

    @Test
    fun retryWithoutAnArticleReportsTheFailureAgain() {
        view.render(callbacks(null))
        view.showErrorView()

        view.f.retry.performClick()

        assertEquals(0, retries)
        assertEquals(View.VISIBLE, view.f.visibility)
        assertEquals(listOf(ArticleLoadingStatus.FAILED), statuses)
    }

    @Test
    fun theCarouselListsTheArticlesAttachmentsAndOpensTheTappedOne() {
        val guide = app.attachmentcarousel.AttachmentItem("guide.pdf", "https://help.example.com/guide.pdf")
        val form = app.attachmentcarousel.AttachmentItem("form.pdf", "https://help.example.com/form.pdf")
        view.render(callbacks(article, listOf(guide, form)))

        assertEquals(2, view.h.childCount)
        view.h.getChildAt(1).performClick()

        assertEquals(listOf(form), opened)
    }
}
