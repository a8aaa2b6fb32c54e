/*
 * Forwards events whose name contains "gps" to a WorkDatabaseImpl logger, but only when a
 * process-wide random sample flag is set.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import kotlin.random.Random
import app.workdb.WorkDatabaseImpl

internal class GpsEventForwarder(context: Context) {

    val analytics: WorkDatabaseImpl = WorkDatabaseImpl(context)

    fun forwardGpsEvent(params: Bundle, event: String) {
        // The flag is drawn once when the companion initializes, so every instance in the process
        // shares the same outcome; event names are matched by substring, not equality.
        if (sampled && event.contains("gps")) {
            analytics.logEvent(params, event)
        }
    }

    companion object {
        // Only about one instance in ten thousand forwards events.
        val sampled = Random.nextDouble() <= 0.0001
    }
}
