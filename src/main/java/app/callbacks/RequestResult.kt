package app.callbacks

/** The HTTP status and body of a finished request; status -1 when it could not be sent. */
data class RequestResult(val status: Int, val body: String?) {
    /** A 2xx status: the server took the request (SendingStatusHandler's success). */
    fun isSuccessful(): Boolean = status in 200..299
}
