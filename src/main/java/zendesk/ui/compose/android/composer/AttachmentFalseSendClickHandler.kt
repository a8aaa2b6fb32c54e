package zendesk.ui.compose.android.composer

import android.util.Log

import androidx.compose.runtime.u0_2

/**
 * Handler that processes send button click events
 * Logs the click and clears the composer text
 * 
 * @param textDelegate Delegate that maintains the current message text
 */
class AttachmentFalseSendClickHandler(private val textDelegate: u0_2<String>) : Function1<String, Unit> {
    /**
     * Logs under the PREVIEW tag, then sets textDelegate to an empty string so the field clears
     * after each send.
     */
    override fun invoke(text: String) {
        Log.d("PREVIEW", "onSendButtonClick")
        textDelegate.setValue("")
    }
}
