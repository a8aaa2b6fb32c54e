// Stand-in for the messaging SDK's message direction (not served): whether a message came in to
// the user or went out from them.
package zendesk.core.ui.android.internal.model

enum class MessageDirection { INBOUND, OUTBOUND }
