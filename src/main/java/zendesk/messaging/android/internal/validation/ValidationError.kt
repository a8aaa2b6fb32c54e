package zendesk.messaging.android.internal.validation

/** Why a form field's value was refused. */
data class ValidationError(val fieldId: String, val message: String)
