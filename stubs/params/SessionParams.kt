// Stand-in: a crash-report session's parameters (y, name only).
package params

class SessionParams(val context: Any?, val sessionId: Any?, val counters: Any?, val enabled: Boolean)
