// Stand-in for the messaging SDK's message content model (DelegateCallback kind 9, name only).
package app.lorlavex.model

open class MessageContent
