/*
 * Forwards a value only when it equals O4.SUCCESS and drops all others; a value that isn't an O4
 * makes the cast throw.
 */
package app.events

import com.aldabex.mobile.fortersdk.O4
import kotlinx.coroutines.flow.FlowCollector

class SuccessFilterCollector(val delegate: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val status = value as O4
        if (status == O4.SUCCESS) {
            delegate.emit(value)
        }
    }
}
