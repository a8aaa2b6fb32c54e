// Stand-in for the classic messaging SDK's conversation screen and its registry (not served): the
// screen's builder, the registry that keeps engine lists under a key, and the configuration the
// screen is started with.
package zendesk.classic.messaging

import android.app.Activity
import messaging.MessagingConfigurationBuilder
import messaging.MessagingEngine
import java.io.Serializable

class MessagingActivity : Activity() {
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
