/*
 * Unpacks a five-slot holder into four typed callbacks and the article state. The function casts
 * check only that a slot holds a function of the right arity, so a wrong parameter type fails when
 * the callback is called; a wrong state slot fails here.
 */
package app.braleza

import app.attachmentcarousel.AttachmentItem
import app.core.holder.MultiTypeHolder
import app.braleza.ArticleContentState.ArticleLoadingStatus

@Suppress("UNCHECKED_CAST")
class BraleZaCallbacks(builder: MultiTypeHolder) {
    val onUrlClicked: (String) -> Boolean = builder.first as (String) -> Boolean
    val onStateChanged: (ArticleLoadingStatus) -> Unit = builder.second as (ArticleLoadingStatus) -> Unit
    val onRetry: () -> Unit = builder.third as () -> Unit
    val onAttachmentClicked: (AttachmentItem) -> Unit = builder.fourth as (AttachmentItem) -> Unit
    val stateBuilder: ArticleContentState = builder.fifth as ArticleContentState
}
