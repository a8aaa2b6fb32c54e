/*
 * Applies a new field state by passing it through the source field's normalize function and
 * handing the normalized result to the setter. It then notifies the field's onStateChanged with
 * the incoming state. Finally it reports a DisplayedField, built from the field id and the
 * incoming value, to the callback along with the label. The reported value comes from the state
 * before normalization, not from the normalized one.
 */
package app.form

import app.form.FieldState
import zendesk.ui.android.conversation.form.DisplayedField

internal class FieldStateUpdater<in T : FieldState>(
    private val setter: (T) -> Unit,
    private val source: Field,
    private val callback: (DisplayedField, String) -> Unit,
    private val fieldId: Int,
    private val fieldLabel: String
) : (T) -> Unit {
    override fun invoke(p1: T) {
        // The state subtype decides which Field subclass source is cast to, so a mismatched state
        // and field throws ClassCastException. Any state other than Text or Email is treated as
        // SelectState, and its first selected option id is reported, so select must be non-empty
        // because first() throws on an empty list.
        when (p1) {
            is TextState -> {
                (source as TextField).normalize
                    .invoke(p1)
                    .also { setter(it as T) }
                    .also { source.onStateChanged.invoke(p1) }
                    .let { callback(DisplayedField(fieldId, p1.text), fieldLabel) }
            }

            is EmailState -> {
                (source as EmailField).normalize
                    .invoke(p1)
                    .also { setter(it as T) }
                    .also { source.onStateChanged.invoke(p1) }
                    .let { callback(DisplayedField(fieldId, p1.email), fieldLabel) }
            }

            else -> { // SelectState
                (source as SelectField).normalize
                    .invoke(p1 as SelectState)
                    .also { setter(it as T) }
                    .also { source.onStateChanged.invoke(p1) }
                    .let { callback(DisplayedField(fieldId, p1.select.first().id), fieldLabel) }
            }
        }
    }
}
