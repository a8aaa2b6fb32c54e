package app.callbacks

/** Receives the outcome of an auth token request (AuthTokenCallback). */
fun interface ResultCallback {
    fun onResult(token: Any?)
}
