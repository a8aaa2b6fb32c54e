/*
 * Runs callback once when the observed value equals expected, then unregisters itself. The
 * synchronized lock is reentrant, so removing the listener during setValue does not block.
 */
package app.storage

import app.events.EventTask
import app.observers.Consumer
import com.aldabex.mobile.fortersdk.SdkState

class ValueMatchListener(
    private val expected: SdkState,
    private val callback: EventTask,
    private val observable: ObservableValue
) : Consumer {
    override fun accept(t: Any?) {
        if (expected == t) {
            callback.invoke()
            observable.removeListener(this)
        }
    }
}
