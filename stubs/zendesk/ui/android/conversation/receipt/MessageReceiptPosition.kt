// Stand-in for the messaging SDK's receipt position (zendesk.ui.android, not served): where a
// message receipt sits under a message.
package zendesk.ui.android.conversation.receipt

enum class MessageReceiptPosition { NONE, INBOUND, INBOUND_FAILED, OUTBOUND_SENDING, OUTBOUND_SENT, OUTBOUND_FAILED }
