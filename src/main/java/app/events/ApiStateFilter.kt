/*
 * Turns each incoming config into one m0_2 state, ACTIVE or INACTIVE, and emits it to the wrapped
 * collector. When the "eventApi" section is present and EventOutcome.isTrue accepts its isEnabled
 * value, the bus's stored scope is reused if it exists and passes e0_2.u. Otherwise a new scope is
 * built, two flow chains are launched in it (one from the state holder's flow merged with the bus
 * handler, one from the bus's event flow), and the scope is saved on the bus. A missing or
 * disabled section gives INACTIVE and leaves the bus untouched.
 */
package app.events

import com.aldabex.mobile.fortersdk.G1
import com.aldabex.mobile.fortersdk.H1
import com.aldabex.mobile.fortersdk.J1
import com.aldabex.mobile.fortersdk.K1
import com.aldabex.mobile.fortersdk.L1
import com.aldabex.mobile.fortersdk.m0_2
import com.aldabex.mobile.fortersdk.s_2
import kotlinx.coroutines.flow.FlowCollector

class ApiStateFilter(
    val collector: FlowCollector<Any?>,
    val manager: EventManager
) : FlowCollector<Any?> {
    override suspend fun emit(config: Any?) {
        // Any value that is not a RemoteConfig, null included, throws here before a state is
        // emitted.
        val section = (config as RemoteConfig).findSection("eventApi")
        val state: m0_2
        if (section != null && EventOutcome.isTrue(section.isEnabled)) {
            val eventBus = manager.eventBus
            val activeScope = eventBus.activeScope
            if (activeScope == null || !kotlinx.coroutines.e0_2.u(activeScope)) {
                // Starts both event pipelines in a fresh scope
                val scope = kotlinx.coroutines.e0_2.b(kotlinx.coroutines.m0_2.a)
                val stateFlow = kotlinx.coroutines.flow.h2_2(eventBus.stateHolder.stateFlow)
                val handledStates = kotlinx.coroutines.flow.j_2.u(
                    stateFlow,
                    kotlinx.coroutines.flow.j2_2(s_2(eventBus.handler, null))
                )
                val filteredStates = FilteredFlow(handledStates, 1)
                val statePipeline = kotlinx.coroutines.flow.l0_2(filteredStates, G1(eventBus, null), 1)
                kotlinx.coroutines.flow.j_2.s(kotlinx.coroutines.flow.g0_2(statePipeline, H1(null)), scope)

                val filteredEvents = FilteredFlow(eventBus.eventFlow, 0)
                val eventPipeline = kotlinx.coroutines.flow.l0_2(filteredEvents, J1(eventBus, null), 1)
                val completedEvents = kotlinx.coroutines.flow.i0_2(eventPipeline, K1(eventBus, null))
                kotlinx.coroutines.flow.j_2.s(kotlinx.coroutines.flow.g0_2(completedEvents, L1(eventBus, null)), scope)

                val active = kotlinx.coroutines.e0_2.u(scope)
                // Saving the scope sends the next enabled config to the else branch, so the chains
                // are not launched again while this scope passes e0_2.u.
                eventBus.activeScope = scope
                state = if (!active) m0_2.INACTIVE else m0_2.ACTIVE
            } else {
                state = m0_2.ACTIVE
            }
        } else {
            state = m0_2.INACTIVE
        }
        collector.emit(state)
    }
}
