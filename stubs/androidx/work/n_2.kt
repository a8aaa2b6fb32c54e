// Stand-in for WorkManager's ListenableWorker.Result under its shrunk name (MultiTask kind 18).
package androidx.work

open class n_2
