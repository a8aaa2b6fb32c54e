/*
 * Event raised on a reply to a conversation, carrying its proactive message.
 */
package app.lorlavex.model

import event.ZendeskEvent

data class ConversationHasBeenRepliedTo(val proactiveMessage: ProactiveMessage) : ZendeskEvent()
