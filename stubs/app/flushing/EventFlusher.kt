// Stand-in for the Facebook SDK's app-event flusher and its flush reason (internal in the served
// SDK) for DeferredAction's kind 3 (names only).
package app.flushing

enum class FlushReason { EXPLICIT }

object EventFlusher {
    @JvmStatic
    fun flush(reason: FlushReason) {}
}
