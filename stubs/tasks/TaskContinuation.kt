// Stand-in for a shrunk Play services task continuation (the RPC retry role).
package tasks

import com.google.android.gms.tasks.Task

interface TaskContinuation {
    fun then(task: Task<*>): Any?
}
