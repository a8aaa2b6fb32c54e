// Stand-in for Firebase Performance's PerfSession (b: the sessions as an array, or null if none).
package com.google.firebase.perf.session

class PerfSession {
    companion object {
        @JvmStatic
        fun b(sessions: List<PerfSession>): Array<PerfSession>? = if (sessions.isEmpty()) null else sessions.toTypedArray()
    }
}
