// Stand-in for the classic messaging SDK's engine and screen-builder types (not served), under the
// names the app uses: MessagingEngine (one bot or agent source), MessagingConfigurationBuilder (the
// settings of the classic conversation screen).
package messaging

import zendesk.configurations.Configuration

interface MessagingEngine {
    val id: String
}

class MessagingConfigurationBuilder {
    @JvmField var avatarIconRes = 0
    @JvmField var toolbarTitle: String? = null
    @JvmField var botLabel: String? = null
    @JvmField var engines: List<MessagingEngine> = emptyList()
    @JvmField var multilineOptionsEnabled = false
    @JvmField var configurations: List<Configuration> = emptyList()
}
