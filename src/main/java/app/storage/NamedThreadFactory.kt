/*
 * Creates threads in one of two modes chosen by the constructor: a fixed name given to every
 * thread, or default-factory threads that wrap the runnable in u_2 and get a counter-based name.
 */
package app.storage

import com.google.firebase.crashlytics.internal.common.u_2
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

class NamedThreadFactory private constructor(
    private val name: String?,
    private val counter: AtomicLong?
) : ThreadFactory {
    constructor(name: String) : this(name, null)

    constructor(counter: AtomicLong) : this(null, counter)

    override fun newThread(runnable: Runnable): Thread =
        if (name != null) {
            Thread(runnable, name)
        } else {
            val thread = Executors.defaultThreadFactory()
                .newThread(u_2(runnable))
            // The private constructor leaves exactly one of name and counter non-null, so counter
            // is set here. Each thread takes the next value, for example executor0 and then
            // executor1 when the counter starts at 0.
            thread.name = "awaitEvenIfOnMainThread task continuation executor" + counter!!
                .getAndIncrement()
            thread
        }
}
