/*
 * Turns any receipt state into one marked INBOUND_FAILED that carries the given label. Both icon
 * and label are colored with the host app text color from the view's contact header style.
 */
package app.form

import app.receipt.MessageReceiptState
import zendesk.ui.android.conversation.form.FieldView
import zendesk.ui.android.conversation.receipt.MessageReceiptPosition

internal class FieldStateReducer(private val label: String, private val view: FieldView) : (MessageReceiptState) -> MessageReceiptState {
    override fun invoke(previousState: MessageReceiptState): MessageReceiptState {
        // The previous state is discarded; the receipt is always built from a fresh state.
        return MessageReceiptState()
            .copy(
                iconColor = view.style.contactHeaderStyle.getHostAppTextColor(),
                labelColor = view.style.contactHeaderStyle.getHostAppTextColor(),
                label = label,
                messageReceiptPosition = MessageReceiptPosition.INBOUND_FAILED
            )
    }
}
