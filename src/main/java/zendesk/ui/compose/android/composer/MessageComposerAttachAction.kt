/*
 * Wraps the attach handler so each invoke calls it once.
 */
package zendesk.ui.compose.android.composer

private class MessageComposerAttachAction(
    private val onAttachButtonClicked: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onAttachButtonClicked()
    }
}
