/*
 * Wraps a text callback so each new text is forwarded unchanged.
 */
package zendesk.ui.compose.android.composer

private class MessageComposerTextChangeAction(
    private val onTextChanged: (String) -> Unit,
) : (String) -> Unit {

    override fun invoke(text: String) {
        onTextChanged(text)
    }
}
