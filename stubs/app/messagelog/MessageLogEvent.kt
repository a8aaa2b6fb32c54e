// Stand-in for the messaging SDK's message-log event (not served): what the message log's
// default event callback receives (SharedLambda kind 15, name only).
package app.messagelog

class MessageLogEvent
