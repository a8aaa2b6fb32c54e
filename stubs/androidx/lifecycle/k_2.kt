// Stand-in for the lifecycle library's shrunk dispatch queue (DispatchRunnable kind 6): d the
// queue, a() runs what it holds.
package androidx.lifecycle

import java.util.ArrayDeque

open class k_2 {
    @JvmField val d: Any = ArrayDeque<Runnable>()

    @Suppress("UNCHECKED_CAST")
    open fun a() {
        val queue = d as ArrayDeque<Runnable>
        while (queue.isNotEmpty()) queue.poll()?.run()
    }
}
