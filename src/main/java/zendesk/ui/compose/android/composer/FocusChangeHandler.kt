package zendesk.ui.compose.android.composer

/**
 * A class that handles focus changes in the message composer.
 *
 * @param onFocusChange A callback invoked when the focus state changes.
 */
class FocusChangeHandler(private val onFocusChange: (Boolean) -> Unit) : (Boolean) -> Unit {
    /**
     * MessageComposerContent remembers this and replaces it only when onFocusChange changes, not
     * on every focus update.
     */
    override fun invoke(focused: Boolean) {
        return onFocusChange(focused)
    }
}
