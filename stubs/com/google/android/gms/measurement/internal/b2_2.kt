// Stand-in for the shared_preferences plugin's reply step (not served) under its shrunk name:
// MultiTask kind 21 posts it to the main thread with the commit's outcome, and it answers the
// Flutter call with it.
package com.google.android.gms.measurement.internal

import app.di.MultiTask
import io.flutter.plugin.common.MethodChannel

class b2_2(private val task: MultiTask, private val committed: Boolean) : Runnable {
    override fun run() {
        (task.second as MethodChannel.Result).success(committed)
    }
}
