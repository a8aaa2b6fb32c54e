package com.aldabex.mobile.fortersdk

import app.events.AldabexManager
import app.events.ServiceEvent

/** The end of TtsSession's chain: each voice hash is sent as the SDK's speech data event. */
class c5_2(unused: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(hash: Any?) {
        AldabexManager.INSTANCE.sendEvents(ServiceEvent(hash as String))
    }
}
