// Stand-in for the firebase_core plugin's shrunk runnable that DispatchTask case 11 queues (kind 29:
// the new app's details into a task); names only: it completes the task it holds with no details.
package androidx.fragment.app

import tasks.TaskResultCallback

class c_2(val client: Any?, val kind: Int, val app: Any?, val task: TaskResultCallback) : Runnable {
    override fun run() = task.complete(null)
}
