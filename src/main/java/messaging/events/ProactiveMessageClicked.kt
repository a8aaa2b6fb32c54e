/*
 * Messaging event with id and timestamp, carrying details of a clicked proactive message.
 */
package messaging.events

public data class ProactiveMessageClicked(
    val id: String,
    val timestamp: Long,
    val data: ProactiveMessageClickedDetails
) : MessagingEvent()
