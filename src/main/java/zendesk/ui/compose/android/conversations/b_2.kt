package zendesk.ui.compose.android.conversations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The conversation-list cell. */
object b_2 {
    /** Name, last message and time of a conversation, with its unread count when there is one; a tap calls onClick. */
    @JvmStatic fun b(
        avatarUrl: String, name: String, lastMessage: String, timestamp: String, unreadCount: Int,
        nameColor: Long, messageColor: Long, timestampColor: Long, unreadBadgeColor: Long, unreadTextColor: Long,
        onClick: () -> Unit, modifier: Modifier?, horizontalPadding: Float, composer: j_2, changed: Int, changed1: Int, defaultFlags: Int,
    ) {
        val c = composer as n_2
        c.b0(-1695741960)
        Row((modifier ?: Modifier).padding(horizontal = horizontalPadding.dp).clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(text = name, color = Color(nameColor), maxLines = 1)
                Text(text = lastMessage, color = Color(messageColor), maxLines = 1)
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(text = timestamp, color = Color(timestampColor))
                if (unreadCount > 0) Surface(color = Color(unreadBadgeColor)) { Text(text = unreadCount.toString(), color = Color(unreadTextColor)) }
            }
        }
        c.u()
    }
}
