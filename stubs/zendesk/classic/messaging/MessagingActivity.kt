// Stand-in for the classic messaging SDK's conversation screen and its registry (not served): the
// screen's builder, the registry that keeps engine lists under a key, and the configuration the
// screen is started with. The screen shows the project's MessagingView once, connected, with no
// items; no chat server and no conversation logic.
package zendesk.classic.messaging

import android.app.Activity
import android.os.Bundle
import com.squareup.picasso.x_2
import di.ClickDispatcher
import di.ConversationEventSink
import messaging.MessagingConfigurationBuilder
import messaging.MessagingEngine
import java.io.Serializable
import zendesk.classic.messaging.ui.CellPropsFactory
import zendesk.classic.messaging.ui.ConversationDto
import zendesk.classic.messaging.ui.MessagingView
import zendesk.classic.messaging.ui.RetryPolicy
import zendesk.classic.messaging.ui.TypingState

class MessagingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = MessagingView(this, null)
        setContentView(view)
        val clicks = ClickDispatcher()
        val sink = object : ConversationEventSink { override fun onEvent(event: Any) {} }
        view.render(
            RetryPolicy(ConnectionState.CONNECTED, emptyList(), TypingState(false, null), null),
            ConversationDto(clicks, CellPropsFactory(16, 4), sink, clicks, null, false),
            x_2(), sink, clicks,
        )
    }

    companion object {
        @JvmStatic
        fun builder() = MessagingConfigurationBuilder()
    }
}

enum class EngineListRegistry {
    INSTANCE;

    private val engines = mutableMapOf<String, List<MessagingEngine>>()

    fun register(list: List<MessagingEngine>): String =
        java.util.UUID.randomUUID().toString().also { engines[it] = list }
}

class MessagingConfiguration(builder: MessagingConfigurationBuilder, val engineRegistryId: String, val flags: Int) : Serializable {
    val toolbarTitle = builder.toolbarTitle
    val botLabel = builder.botLabel
    val avatarIconRes = builder.avatarIconRes
    val multilineOptionsEnabled = builder.multilineOptionsEnabled
}
