package app.network

/** A request of the SDK's network helper (s_2.E); extras are sent as request headers. */
open class Request(val url: String) {
    val extras: MutableMap<String, Any?> = mutableMapOf()
}
