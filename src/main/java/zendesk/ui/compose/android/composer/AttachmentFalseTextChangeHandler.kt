package zendesk.ui.compose.android.composer

import androidx.compose.runtime.u0_2

/**
 * Handler that manages text input changes in the composer
 * Updates the internal state when the text content changes
 * 
 * @param textDelegate Delegate that maintains the current message text
 */
class AttachmentFalseTextChangeHandler(private val textDelegate: u0_2<String>) : Function1<String, Unit> {
    /**
     * Every edit is written straight into textDelegate, so the state always holds the most
     * recently typed text.
     */
    override fun invoke(text: String) {
        this.textDelegate.setValue(text)
    }
}
