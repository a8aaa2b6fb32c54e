/*
 * Rebuilds a field-response rendering for a FormResponseView. Stage 0 copies a holder's state into
 * a wrapper, replaces it by running it through a stage-1 instance, and wraps the result in a new
 * FieldResponseHolder. Stage 1 builds a fresh state from fieldResponse's label and response plus
 * the view's text color.
 */
package app.form

import app.wrappers.TaggedWrapper

import zendesk.ui.android.conversation.form.FormResponseView

class RenderingUpdater(
    val fieldResponse: FieldResponse,
    val view: FormResponseView,
    val stage: Int, // 0 -> FieldResponseRendering to FieldResponseRendering, 1 -> FieldResponseState to FieldResponseState
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        return when (stage) {
            0 -> {
                val res = p1 as FieldResponseHolder
                val builder = TaggedWrapper(18)
                builder.value = res.state
                val stateUpdate = RenderingUpdater(fieldResponse, view, 1)
                // The stage-1 result overwrites the copied state, so only the rebuilt state
                // reaches the new holder.
                builder.value = stateUpdate.invoke(builder.value as FieldResponseState) as FieldResponseState
                FieldResponseHolder(builder)
            }
            else -> {
                val state = p1 as FieldResponseState
                val title = fieldResponse.label
                val labelColor = view.a.state.textColor

                FieldResponseState(title, fieldResponse.response, labelColor)
            }
        }
    }
}
