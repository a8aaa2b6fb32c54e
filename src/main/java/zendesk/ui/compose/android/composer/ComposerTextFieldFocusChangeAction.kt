/*
 * Passes each FocusState on as a Boolean, its hasFocus value, which is true when the node or a
 * descendant holds focus.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.ui.focus.FocusState

internal class ComposerTextFieldFocusChangeAction(
    private val onFocusChange: ((Boolean) -> Unit),
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        val hasFocus = focusState.hasFocus
        onFocusChange(hasFocus)
    }
}
