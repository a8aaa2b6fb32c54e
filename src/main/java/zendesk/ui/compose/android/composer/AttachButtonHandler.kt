package zendesk.ui.compose.android.composer

/**
 * A class that handles click events for the attach files button.
 *
 * @param onAttachButtonClicked A callback invoked when the attach button is clicked.
 */
class AttachButtonHandler(private val onAttachButtonClicked: () -> Unit) : Function0<Unit> {
    /**
     * MessageComposerContent remembers this per callback and keeps the same instance until
     * onAttachButtonClicked changes.
     */
    override fun invoke() {
        onAttachButtonClicked()
    }
}
