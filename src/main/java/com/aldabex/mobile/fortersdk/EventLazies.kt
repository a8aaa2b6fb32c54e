package com.aldabex.mobile.fortersdk

import app.events.ConfigRepository
import app.events.EventRules
import app.events.FeatureConfig
import app.events.SdkEvent

/** An event's section of the remote configuration (SdkEvent.sessionConfig). */
class J2(private val event: SdkEvent) : () -> FeatureConfig? {
    override fun invoke(): FeatureConfig? = ConfigRepository.current.value?.remoteConfig?.findSection(event.name)
}

/** The event's field rules (SdkEvent.rulesConfig). */
class N2(private val event: SdkEvent) : () -> Lazy<EventRules> {
    override fun invoke(): Lazy<EventRules> = lazyOf(EventRules(event.sessionConfig))
}

/** The values of the event's section (SdkEvent.sdkConfig), e.g. what a collector reads. */
class K2(private val event: SdkEvent) : () -> Lazy<Map<String, Any?>> {
    override fun invoke(): Lazy<Map<String, Any?>> = lazyOf(event.sessionConfig?.values ?: emptyMap())
}

/** An event whose data collection failed. */
class T2(val event: SdkEvent, message: String, cause: Throwable?) : Exception(message, cause)

/** An event older than EVENT_MAX_AGE_SECONDS. */
class V2(val event: SdkEvent) : Exception("event expired: $event")

/** An event larger than the configuration's event size limit. */
class W2(val event: SdkEvent) : Exception("event too large: $event")

/** The collection failure an EventRequest is finished with. */
typealias R2 = T2

/** An EventRequest that finished with a collection failure. */
class h2_2(val request: Any, cause: Throwable) : Exception("$request failed", cause)

/** A batch left with no event to send. */
class U2(val event: SdkEvent) : Exception("empty batch: $event")
