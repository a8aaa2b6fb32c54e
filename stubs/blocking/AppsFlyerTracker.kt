// Stand-in for a shrunk blocking await of a Play services task (DispatchTask case 11): the served
// Tasks.await.
package blocking

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object AppsFlyerTracker {
    @JvmStatic
    fun awaitResult(task: Task<Any?>): Any? = Tasks.await(task)
}
