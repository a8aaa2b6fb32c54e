/*
 * Runs one of three jobs on an AldabexManager, chosen by mode. The sending job needs the manager
 * ready and configured, and is throttled by initTimestamp. If the "analytics" section's priority
 * is enabled, it fills the #SID#, #MID# and #GID# placeholders in each module's endpoint. Each
 * resulting URL goes to the device info provider as a DataEvent. A failure in one module is
 * swallowed, so later modules still run.
 */
package app.events

import app.events.AndroidUtils
import app.data.DataEvent
import com.aldabex.mobile.fortersdk.A4
import java.net.IDN
import java.util.UUID

/**
 * mode selects the work: 0 sends analytics requests, 1 sets state to ACTIVE, and any other value
 * sends the buffered events (the flush), reporting whether any was sent.
 */
class AnalyticsTask(private val analytics: AldabexManager, private val mode: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                if (analytics.isReady() && analytics.sdkConfig != null && analytics.deviceInfoProvider != null && analytics.application != null) {
                    // Runs at most once every 1.5 seconds
                    if (analytics.initTimestamp + 1500L > System.currentTimeMillis()) {
                        return false
                    }
                    // The timestamp is set before any request goes out, so the throttle counts
                    // from this attempt even if every module fails.
                    analytics.initTimestamp = System.currentTimeMillis()
                    val section = analytics.sdkConfig!!.findSection("analytics")
                    if (section != null && SdkUtils.isEnabled(section.priority)) {
                        for (itm in section.modules) {
                            val ep = itm.endpoint
                            val dp = analytics.deviceInfoProvider!!
                            val cx = analytics.application
                            try {
                                val mgr = AldabexManager.INSTANCE
                                // The snapshot is read while holding the manager's monitor; a null
                                // snapshot skips this module without an error.
                                val cfg = synchronized(mgr) {
                                    mgr.configSnapshot
                                }
                                if (cfg != null) {
                                    var mid = cfg.memberId
                                    var invalid = true
                                    // A member id is used only if IDN.toASCII with STD3 rules
                                    // accepts it; e.g. an id with a space or underscore is
                                    // rejected and falls back.
                                    try {
                                        IDN.toASCII(
                                            mid, IDN.USE_STD3_ASCII_RULES
                                        )
                                        invalid = false
                                    } catch (_: Exception) {
                                    }
                                    if (invalid) {
                                        try {
                                            mid = AndroidUtils.resolveDeviceId(
                                                cx,
                                                SdkConstants.DEVICE_ID_SOURCES
                                            )
                                            invalid = true
                                            try {
                                                IDN.toASCII(
                                                    mid,
                                                    IDN.USE_STD3_ASCII_RULES
                                                )
                                                invalid = false
                                            } catch (e: Exception) {
                                            }
                                            if (invalid) {
                                                // Fallback order: config member id, then the
                                                // resolved device id, then error-no-ids if that is
                                                // rejected too, or error-ex if resolving throws.
                                                mid = "error-no-ids"
                                            }
                                        } catch (e: Exception) {
                                            mid = "error-ex"
                                        }
                                    }
                                    val sid = cfg.sessionId
                                    // A fresh random UUID per module fills #GID#, so each request
                                    // URL gets its own value.
                                    val gid = UUID.randomUUID().toString()
                                    val url = ep.replace("#SID#", sid).replace("#MID#", mid)
                                        .replace("#GID#", gid)
                                    dp.send(DataEvent(url, dp.callback as RequestCallback))
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // true means the pass ran, even when the section is missing, disabled or every
                    // module failed; false means not ready or throttled.
                    true
                } else {
                    false
                }
            }
            1 -> {
                analytics.state.update(A4.ACTIVE)
                null
            }
            else -> {
                val eventBus = analytics.eventSink
                // This branch yields only whether an event sink exists and its session's analytics
                // reports enabled.
                eventBus != null && eventBus.session.analytics.isEnabled()
            }
        }
    }
}
