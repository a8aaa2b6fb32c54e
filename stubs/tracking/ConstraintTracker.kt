// Stand-in for WorkManager's constraint tracker under a shrunk name (MultiTask kind 1): the
// tracked specs by id and in order, and the listener told of changes.
package tracking

import workstate.TrackedWork

class ConstraintTracker(@JvmField val listener: Listener) {
    @JvmField val lock = Any()
    @JvmField val workById = HashMap<String, TrackedWork>()
    @JvmField val trackedWork = ArrayList<TrackedWork>()

    fun interface Listener {
        fun onChanged(work: List<TrackedWork>)
    }
}
