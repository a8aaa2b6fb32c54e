// Stand-in for Firebase Performance's TraceMetric proto (navigation/i_2 kind 17 builds one).
package perf

import com.google.firebase.perf.session.PerfSession

class TraceMetric {
    var name: String? = null
    var startTime = 0L
    var duration = 0L
    val counters = mutableMapOf<String, Long>()
    val subtraces = mutableListOf<TraceMetric>()
    val customAttributes = mutableMapOf<String, String>()
    val perfSessions = mutableListOf<PerfSession>()

    class Builder {
        var instance: Any = TraceMetric()
            private set
        private val metric get() = instance as TraceMetric

        fun setName(name: String?) = apply { metric.name = name }
        fun setStartTime(time: Long) = apply { metric.startTime = time }
        fun setDuration(duration: Long) = apply { metric.duration = duration }
        fun putCounter(value: Long, name: String) = apply { metric.counters[name] = value }
        fun addSubtrace(sub: TraceMetric) = apply { metric.subtraces += sub }
        fun copyOnWrite() {}
        fun build(): Any = instance
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()

        @JvmStatic
        fun mutableCustomAttributes(metric: TraceMetric): MutableMap<String, String> = metric.customAttributes

        @JvmStatic
        fun addAllPerfSessions(metric: TraceMetric, sessions: List<PerfSession>) {
            metric.perfSessions += sessions
        }
    }
}
