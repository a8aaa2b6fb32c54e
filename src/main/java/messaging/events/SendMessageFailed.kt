/*
 * Messaging event carrying the Throwable behind a failed send, with no id or timestamp.
 */
package messaging.events

public data class SendMessageFailed(
    val cause: Throwable
) : MessagingEvent()
