// Stand-in: a crash-report session (y, name only).
package persistence

class SessionImpl(
    val context: android.content.Context,
    val sessionId: String,
    val counters: header.ExceptionCounters,
    val enabled: Boolean
) : sessions.Session
