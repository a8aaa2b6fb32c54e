// Stand-ins for Crashlytics' shrunk internals: l_2 the controller (c = its log, as DispatchRunnable
// kinds 24-26 use it; m, e and r the report sender, its workers and the unsent-reports result that
// reflect/g_2's cached-reports role uses), r_2 the core with its metadata (h.d) and on-demand
// counters (c).
package com.google.firebase.crashlytics.internal.common

import io.flutter.plugins.firebase.crashlytics.FlutterError

open class l_2 {
    @JvmField val m = ReportSender()
    @JvmField val e = Workers()
    @JvmField val r = ReportsResult()

    open fun c(message: String, fromUser: Boolean) {}

    open class ReportSender {
        open fun m(sessionId: String?, executor: Any?) {}
    }

    class Workers {
        @JvmField val a: Any? = null
    }

    open class ReportsResult {
        open fun d(result: Any?) {}
    }

    companion object {
        /** Checks that the controller may send reports now. */
        @JvmStatic
        fun a(controller: l_2) {}
    }
}

open class r_2(@JvmField val h: Core, @JvmField val c: Counters) {
    open class Core(@JvmField val d: Metadata, @JvmField val o: Any?) {
        open fun i(key: String, value: String) {}
        open fun g(provider: Any, thread: Thread, error: FlutterError, onDemand: Boolean) {}
    }

    class Metadata(@JvmField val valueReference: Any, @JvmField val workers: Any)

    class Counters(@JvmField val recordedCount: Any, @JvmField val droppedCount: Any)
}
