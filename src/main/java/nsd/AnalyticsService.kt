package nsd

import java.util.concurrent.ConcurrentHashMap

/**
 * The service registrations advertised over NSD, by owner. release(owner) drops the owner's
 * registration when the system refused it or advertised it under another name.
 */
object AnalyticsService {
    val registrations = ConcurrentHashMap<String, NsdRegistrationListener>()

    fun release(owner: String) {
        registrations.remove(owner)
    }
}
