/*
 * Messaging event with id and timestamp, carrying details of a displayed proactive message.
 */
package messaging.events

public data class ProactiveMessageDisplayed(
    val id: String,
    val timestamp: Long,
    val data: ProactiveMessageDisplayedDetails
) : MessagingEvent()
