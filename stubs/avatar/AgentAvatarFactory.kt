// Stand-in for Zendesk classic messaging's agent avatar factory (not served): the letter an
// agent's avatar shows, or a robot sign for a bot.
package avatar

import zendesk.classic.messaging.AgentDetails

object AgentAvatarFactory {
    @JvmStatic
    fun createAvatar(agentDetails: AgentDetails): String =
        if (agentDetails.isBot) "\uD83E\uDD16" else agentDetails.agentName.take(1).uppercase()
}
