// Stand-in for WorkManager's SettableFuture under its shrunk name: l sets it from another
// future (or value), k fails it.
package androidx.work.impl.utils.futures

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class i_2 : CompletableFuture<Any?>() {
    fun l(value: Any?): Boolean = if (value is Future<*>) complete(value.get()) else complete(value)
    fun k(error: Throwable): Boolean = completeExceptionally(error)
}
