package app.network

// ConfigFetcher names the fetch's answer this way.
typealias HttpResponse = http.HttpResult

/** A fetch's answer read out: successful on a 2xx status, with the whole body. */
class ParsedResponse(response: HttpResponse?) {
    val status: Int = response?.connection?.responseCode ?: -1
    val body: ByteArray? = response?.stream?.use { it.readBytes() }

    fun isSuccessful(): Boolean = status in 200..299
}
