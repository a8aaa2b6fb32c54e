package androidx.compose.material3.internal

import app.events.FilterCollector
import app.events.TtsSession
import app.events.VoiceHashCollector
import com.aldabex.mobile.fortersdk.O4
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for a shrunk merged flow operator (`i0_2(upstream, owner, kind)`): EventManager watches
 * the SDK configuration through it. It hands each upstream value on unchanged, except for
 * TtsSession's stages: kind 4 passes statuses only while the session holds its engine
 * (FilterCollector), kind 5 turns them into the voice hash (VoiceHashCollector).
 */
class i0_2(private val upstream: Flow<*>, private val owner: Any?, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            4 -> (upstream as Flow<O4>).collect(FilterCollector(collector, owner as TtsSession))
            5 -> (upstream as Flow<O4>).collect(VoiceHashCollector(collector, owner as TtsSession))
            else -> upstream.collect { collector.emit(it) }
        }
    }
}
