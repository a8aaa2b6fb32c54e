// Stand-ins for Firebase Messaging's IPC client under shrunk names (MultiTask kind 12, the
// "message handled" ack): the client per context with its request ids, the request, and the
// executor that runs listeners on the calling thread. Google Play services is not here, so a
// sent request completes at once with no result.
package messaging

import android.content.Context
import android.os.Bundle
import java.util.concurrent.Executor
import tasks.PendingTask
import taskutil.TaskFactory

class IpcRequest(@JvmField val id: Int, @JvmField val what: Int, @JvmField val data: Bundle, @JvmField val flags: Int)

class CertificateRequestBuilder private constructor(@JvmField val context: Context) {
    @JvmField var nextId = 0

    fun send(request: IpcRequest): PendingTask = TaskFactory.completed(null)

    companion object {
        private var instance: CertificateRequestBuilder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): CertificateRequestBuilder =
            instance ?: CertificateRequestBuilder(context.applicationContext ?: context).also { instance = it }
    }
}

object ImmediateExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}
