// Stand-in for Crashlytics' report queue under a shrunk name (MultiTask kind 13): send hands a
// report to the sender, stats.counter counts queued reports, rate/base/retryExponent give the
// delay between sends. Crashlytics is not part of the app.
package reports

import java.util.concurrent.atomic.AtomicInteger
import tasks.TaskResultCallback

class UploadQueue(@JvmField val rate: Double, @JvmField val base: Double) {
    class Stats {
        @JvmField val counter: Any = AtomicInteger()
    }

    @JvmField val stats = Stats()
    private var sent = 0

    fun send(report: Any, callback: TaskResultCallback) {
        sent++
        callback.complete(report)
    }

    fun retryExponent(): Double = sent.toDouble()
}
