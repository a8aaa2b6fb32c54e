// Stand-in for Crashlytics' shrunk workers (DispatchRunnable kind 26): b the disk-write worker.
package com.google.firebase.crashlytics.internal.concurrency

open class d_2(@JvmField val b: Worker) {
    fun interface Worker {
        fun a(task: Runnable)
    }
}
