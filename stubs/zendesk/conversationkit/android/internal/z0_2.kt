// Stand-in for the conversation kit's connectivity observer under its shrunk name (the conversation kit
// is not in this slice): c is the connection status it publishes.
package zendesk.conversationkit.android.internal

import kotlinx.coroutines.flow.MutableStateFlow
import zendesk.conversationkit.android.ConnectionStatus

class z0_2 {
    val c = MutableStateFlow(ConnectionStatus.DISCONNECTED)
}
