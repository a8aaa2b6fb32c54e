// Stand-in for Play services' shrunk Tasks helper, handing on to the served Tasks.
package taskutil

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object TaskResults {
    @JvmStatic
    fun completed(result: Any?): Task<Any?> = Tasks.forResult(result)
}
