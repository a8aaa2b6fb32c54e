// Stand-ins for Crashlytics' shrunk internals: l_2 the controller (c = log; m, e and r the report
// sender, its workers and the unsent-reports result that reflect/g_2's cached-reports role uses).
package com.google.firebase.crashlytics.internal.common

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
