/*
 * Calls the send handler with the text captured at construction, not any later text.
 */
package zendesk.ui.compose.android.composer

private class MessageComposerSendAction(
    private val onSendButtonClicked: (String) -> Unit,
    private val composerText: String,
) : () -> Unit {

    override fun invoke() {
        onSendButtonClicked(composerText)
    }
}
