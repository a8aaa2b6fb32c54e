// Stand-in for WorkManager's WorkSpec as the constraint tracker reads it (MultiTask kind 1).
package workstate

interface TrackedWork {
    fun needsTracking(): Boolean
}
