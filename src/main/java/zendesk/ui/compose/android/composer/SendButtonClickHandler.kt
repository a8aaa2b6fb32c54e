package zendesk.ui.compose.android.composer

/**
 * A class that handles click events for the send button.
 *
 * @param onSendButtonClicked A callback invoked when the send button is clicked, passing the current composer text.
 * @param composerText The current text in the message composer.
 */
class SendButtonClickHandler(
    private val onSendButtonClicked: (String) -> Unit,
    private val composerText: String
) : () -> Unit {
    /**
     * This sends the text captured at construction. SendButtonContent replaces the handler
     * whenever composerText changes, so a click sends the latest text.
     */
    override fun invoke() {
        return onSendButtonClicked(composerText)
    }
}
