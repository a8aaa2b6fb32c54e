/*
 * Wraps a focus callback so each Boolean is forwarded unchanged.
 */
package zendesk.ui.compose.android.composer

private class MessageComposerFocusAction(
    private val onFocusChange: (Boolean) -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(hasFocus: Boolean) {
        onFocusChange(hasFocus)
    }
}
