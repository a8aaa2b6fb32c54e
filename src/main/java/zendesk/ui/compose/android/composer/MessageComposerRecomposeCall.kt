package zendesk.ui.compose.android.composer

import androidx.compose.runtime.j_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.n_2

/**
 * A class that re-invokes the message composer on recomposition with the captured properties.
 *
 * @param composerText The current text in the message composer.
 * @param onTextChanged Callback to handle changes to the composer text.
 * @param enabled Flag indicating whether the composer is enabled.
 * @param hasFocus Flag indicating whether the composer has focus.
 * @param showAttachment Flag indicating whether to show the attachment button.
 * @param sendButtonColor Color applied to the send button.
 * @param attachButtonColor Color applied to the attach files button.
 * @param borderColor Color applied to the composer's border.
 * @param textColor Color applied to the composer's text.
 * @param onAttachButtonClicked Callback triggered when the attach button is clicked.
 * @param onSendButtonClicked Callback triggered when the send button is clicked, passing the current text.
 * @param onFocusChange Callback triggered when focus state changes.
 * @param modifier Modifier for controlling the layout and behavior of the composable.
 * @param changed Internal state tracking for efficient recompositions.
 * @param changed1 Internal state tracking for efficient recompositions.
 * @param defaultFlags Flags used for default parameter handling.
 */
class MessageComposerRecomposeCall(
    private val composerText: String,
    private val onTextChanged: (String) -> Unit,
    private val enabled: Boolean,
    private val hasFocus: Boolean,
    private val showAttachment: Boolean,
    private val sendButtonColor: Long,
    private val attachButtonColor: Long,
    private val borderColor: Long,
    private val textColor: Long,
    private val onAttachButtonClicked: () -> Unit,
    private val onSendButtonClicked: (String) -> Unit,
    private val onFocusChange: (Boolean) -> Unit,
    private val modifier: n_2,
    private val changed: Int,
    private val changed1: Int,
    private val defaultFlags: Int
) : Function2<j_2, Int, Unit> {
    /**
     * The changedFlags argument is not read. changed goes in with bit 0 forced on (6 becomes 7, 7
     * stays 7), changed1 goes in as is, and both pass through u_2.M. defaultFlags is passed
     * unchanged.
     */
    override fun invoke(composer: j_2, changedFlags: Int) {
        b_2.b(
            composerText,
            onTextChanged,
            enabled,
            hasFocus,
            showAttachment,
            sendButtonColor,
            attachButtonColor,
            borderColor,
            textColor,
            onAttachButtonClicked,
            onSendButtonClicked,
            onFocusChange,
            modifier,
            composer,
            u_2.M(changed or 1),
            u_2.M(changed1),
            defaultFlags
        )
    }
}
