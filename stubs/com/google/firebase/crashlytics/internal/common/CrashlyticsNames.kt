// Stand-ins for Crashlytics' shrunk internals (DispatchRunnable kinds 24-26): l_2 the controller's
// log, r_2 the core with its metadata (h.d) and on-demand counters (c).
package com.google.firebase.crashlytics.internal.common

import io.flutter.plugins.firebase.crashlytics.FlutterError

open class l_2 {
    open fun c(message: String, fromUser: Boolean) {}
}

open class r_2(@JvmField val h: Core, @JvmField val c: Counters) {
    open class Core(@JvmField val d: Metadata, @JvmField val o: Any?) {
        open fun i(key: String, value: String) {}
        open fun g(provider: Any, thread: Thread, error: FlutterError, onDemand: Boolean) {}
    }

    class Metadata(@JvmField val valueReference: Any, @JvmField val workers: Any)

    class Counters(@JvmField val recordedCount: Any, @JvmField val droppedCount: Any)
}
