// Stand-ins for the Firebase messaging RPC internals (not served) that the retry role names.
package messaging

import android.os.Bundle
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

interface RpcClient {
    fun sendRequest(request: Bundle): Task<Any?>
}

/** Passes a task on unchanged. */
class RpcContinuation private constructor() : Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> = task

    companion object {
        @JvmField val INSTANCE = RpcContinuation()
    }
}

object RpcExecutors {
    @JvmField val direct: Executor = Executor { it.run() }
}
