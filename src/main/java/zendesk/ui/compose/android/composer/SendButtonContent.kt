package zendesk.ui.compose.android.composer

import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.k_2
import androidx.compose.ui.semantics.s_2

/**
 * A class that defines the content of the send button composable.
 *
 * @param onSendButtonClicked Callback invoked when the send button is clicked, passing the current text.
 * @param composerText The current text in the message composer.
 * @param dirty1 Internal state tracking for efficient recompositions.
 * @param dirty Internal state tracking for efficient recompositions.
 * @param enabled Flag indicating whether the send button is enabled.
 * @param sendButtonSemanticDescription Description of the button for accessibility.
 * @param sendButtonColor Color applied to the send button.
 */
class SendButtonContent(
    private val onSendButtonClicked: (String) -> Unit,
    private val composerText: String,
    private val dirty1: Int,
    private val dirty: Int,
    private val enabled: Boolean,
    private val sendButtonSemanticDescription: String,
    private val sendButtonColor: Long
) : Function2<j_2, Int, Unit> {
    /**
     * Same gate as SendButtonIcon: the body runs unless changed and 11 equals 2 and z() is true.
     */
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 11) != 2 || !(composer as n_2).z()) {
            val unused = o_2.a
            val composerImpl = composer as n_2

            // Remembered click handler, recreated when the callback or the text changes
            composerImpl.a0(511388516)
            // Boolean or does not short-circuit, so both e() calls always run. With || the second
            // call would be skipped whenever the first returned true.
            val clickHandlerInvalid = composerImpl.e(onSendButtonClicked) or composerImpl.e(composerText)
            var sendClickHandler = composerImpl.E()
            val empty = i_2.a
            // The handler captures composerText when it is built. Keeping an old one after the
            // text changed would send stale text, so it is replaced on any change.
            if (clickHandlerInvalid || sendClickHandler === empty) {
                sendClickHandler = SendButtonClickHandler(onSendButtonClicked, composerText)
                composerImpl.m0(sendClickHandler)
            }
            composerImpl.s(false)

            val sendEnabled = enabled && !composerText.isBlank()

            composerImpl.a0(1157296644)
            val semanticsInvalid = composerImpl.e(sendButtonSemanticDescription)
            var sendSemantics = composerImpl.E()
            // The semantics lambda depends only on the description, so the text is not part of
            // this check.
            if (semanticsInvalid || sendSemantics === empty) {
                sendSemantics = SendButtonSemantics(sendButtonSemanticDescription)
                composerImpl.m0(sendSemantics)
            }
            composerImpl.s(false)

            // The icon gets dirty, not dirty1. 3072 is passed unchanged on every call.
            b_2.f(
                sendClickHandler as () -> Unit,
                sendEnabled,
                androidx.compose.ui.semantics.i_2.g(
                    k_2.a,
                    true,
                    sendSemantics as (s_2) -> Unit
                ),
                qn.a_2.k(
                    composerImpl,
                    678929903,
                    SendButtonIcon(
                        sendButtonSemanticDescription,
                        sendButtonColor,
                        dirty
                    )
                ),
                composerImpl,
                3072,
                0
            )
        } else {
            (composer as n_2).U()
        }
    }
}
