package zendesk.ui.compose.android.composer

/**
 * A class that handles changes to the composer text.
 *
 * @param onTextChanged A callback invoked when the composer text changes.
 */
class TextChangeHandler(private val onTextChanged: (String) -> Unit) : (String) -> Unit {
    /**
     * MessageComposerContent remembers this and replaces it only when onTextChanged changes, so
     * the text field keeps one instance meanwhile.
     */
    override fun invoke(text: String) {
        return onTextChanged(text)
    }
}
