/*
 * Forwards each response to the wrapped callback, cast by type (0 to PermissionsCallback, else
 * ExtendCallback), then counts it on a shared AtomicInteger.
 */
package app.sharing

import callbacks.ExtendCallback
import java.util.concurrent.atomic.AtomicInteger

public class CompletionCallback(
    val callback: ResponseCallback,
    val pendingRequestCount: AtomicInteger,
    val onAllCompleted: PermissionsRefreshTask,
    val type: Int
) : ResponseCallback {

    override fun onCompleted(response: RequestResponse) {
        when (this.type) {
            0 -> {
                (this.callback as PermissionsCallback).onCompleted(response)
                // Only the increment that reaches 2 runs the task, so two callbacks sharing a
                // counter that starts at 0 trigger it once.
                if (this.pendingRequestCount.incrementAndGet() == 2) {
                    this.onAllCompleted.run()
                }
            }

            else -> {
                (this.callback as ExtendCallback).onCompleted(response)
                if (this.pendingRequestCount.incrementAndGet() == 2) {
                    this.onAllCompleted.run()
                }
            }
        }
    }
}
