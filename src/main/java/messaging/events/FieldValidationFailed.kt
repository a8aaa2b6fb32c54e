/*
 * Messaging event that carries validation errors as an untyped list, with no id or timestamp.
 */
package messaging.events

public data class FieldValidationFailed(
    val errors: List<Any>
) : MessagingEvent()
