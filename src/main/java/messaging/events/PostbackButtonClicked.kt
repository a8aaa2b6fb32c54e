/*
 * Messaging event with id and timestamp, carrying postback button details as payload.
 */
package messaging.events

public data class PostbackButtonClicked(
    val id: String,
    val timestamp: Long,
    val data: PostbackButtonDetails
) : MessagingEvent()
