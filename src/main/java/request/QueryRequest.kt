package request

import app.callbacks.ResultListener
import app.network.Request

/** A GET of url (its query already in it); the listener gets the answer. */
class QueryRequest(url: String, val listener: ResultListener) : Request(url) {
    val headers: MutableMap<String, Any?> get() = extras
}
