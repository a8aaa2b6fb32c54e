/*
 * Rewrites the renderings of an article content view's sub-components so that their state and
 * callbacks come from the view's `a` holder, with the branch picked by id. Branches 0, 1 and 2
 * each take a retry-error, loading or attachment-carousel rendering and return a rebuilt one.
 * Branches 1 and 2 install new instances of this class with ids 3, 4 and 5 as state updaters and
 * click handler, so the rendered components call those ids later.
 */
package app.braleza

import app.attachmentcarousel.AttachmentCarouselRendering
import app.attachmentcarousel.AttachmentCarouselState
import app.attachmentcarousel.AttachmentItem
import app.form.DelegateCallback as StateUpdateLambda
import app.form.SwitchFunction0 as ClickLambda
import app.loading.LoadingRendering
import app.loading.LoadingState
import app.retryerror.RetryErrorRendering
import com.teltalio.halara.R
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView

/**
 * Set call backs and state to all sub components
 */
class ArticleContentBindings(
    val articleContentView: ArticleContentView,
    val id: Int
) : (Any?) -> Any? {

    /**
     * The input type must match the id, or the cast throws ClassCastException. Ids above 4 and
     * negative ids all fall to the loading-state branch.
     */
    override fun invoke(o: Any?): Any? {
        val view = articleContentView
        return when (id) {
            0 -> {
                val retryErrorRendering = o as RetryErrorRendering
                val failedLabel =
                    view.context.getString(R.string.zuia_guide_article_view_article_failed_to_load_label)
                val builder = retryErrorRendering.toBuilder()
                builder.q(StateUpdateLambda(7, view, failedLabel))
                builder.b = ClickLambda(view, 18)
                RetryErrorRendering(builder)
            }
            1 -> {
                val loadingRendering = o as LoadingRendering
                val builder = loadingRendering.toBuilder()
                builder.t(ArticleContentBindings(view, 5))
                LoadingRendering(builder)
            }
            2 -> {
                val attachmentCarouselRendering = o as AttachmentCarouselRendering
                val builder = AttachmentCarouselRendering.Builder()
                builder.b = attachmentCarouselRendering.onItemClicked
                builder.c = attachmentCarouselRendering.state
                val stateUpdate = ArticleContentBindings(view, 3)
                // Id 3 ignores the state it is given and builds a fresh one from the view's
                // stateBuilder, so the carousel always shows that attachment list and those three
                // colors.
                builder.c = stateUpdate.invoke(builder.c as AttachmentCarouselState) as AttachmentCarouselState
                builder.b = ArticleContentBindings(view, 4)
                AttachmentCarouselRendering(builder)
            }
            3 -> {
                o as AttachmentCarouselState
                val state = view.a.stateBuilder
                AttachmentCarouselState(
                    state.attachmentList,
                    state.attachmentListTextColor,
                    state.navigationButtonBackgroundColor,
                    state.focusedStateBorderColor
                )
            }
            4 -> {
                view.a.onAttachmentClicked(o as AttachmentItem)
                Unit
            }
            else -> {
                o as LoadingState
                LoadingState(view.a.stateBuilder.indicatorColor, true)
            }
        }
    }
}
