// Stand-in for WorkManager's database under its shrunk member names (MultiTask kind 1): n() the
// work-spec table, m(id) one spec.
package androidx.work.impl

import workstate.TrackedWork

abstract class WorkDatabase {
    abstract fun n(): WorkSpecTable

    interface WorkSpecTable {
        fun m(id: String): TrackedWork?
    }
}
