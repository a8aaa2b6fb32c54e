package app.lorlavex.event

import event.ZendeskEvent

/** An event about a proactive message's notification. */
abstract class ProactiveMessageEvent : ZendeskEvent()
