package zendesk.ui.compose.android.common.model

/** Where a receipt sits and what it reports: inbound or outbound, and its delivery state. */
enum class MessageReceiptPosition { INBOUND, INBOUND_FAILED, OUTBOUND_FAILED, OUTBOUND_SENT, OUTBOUND_SENDING }
