// Stand-in for the messaging SDK's conversation message (not served): what the message log's
// default click callbacks receive (SharedLambda kinds 8, 14 and 18, name only).
package app.messages

class MessageEntry
