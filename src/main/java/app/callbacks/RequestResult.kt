package app.callbacks

/** The HTTP status and body of a finished request; status -1 when it could not be sent. */
data class RequestResult(val status: Int, val body: String?)
