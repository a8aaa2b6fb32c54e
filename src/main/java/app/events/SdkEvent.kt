/*
 * Base for collected SDK events: launchEvent runs the subclass's collect in AnalyticsRepository's
 * scope and records that job, collect fills properties, and toJSON wraps them as type, data and
 * timestamp. Enablement combines the session settings, optionality and the disabled flag.
 * validateEvent rejects events that are older than the configured maximum age or larger than the
 * configured size.
 */
package app.events

import android.content.Context
import app.storage.reportError
import com.aldabex.mobile.fortersdk.J2
import com.aldabex.mobile.fortersdk.K2
import com.aldabex.mobile.fortersdk.N2
import com.aldabex.mobile.fortersdk.T2
import com.aldabex.mobile.fortersdk.V2
import com.aldabex.mobile.fortersdk.W2
import com.aldabex.mobile.fortersdk.Y2
import com.aldabex.mobile.fortersdk.Z2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

abstract class SdkEvent(
    @JvmField val eventType: Y2
) : JsonSource {

    /**
     * Set only by launchEvent; joinCollection throws while it is still null.
     */
    var collectionJob: kotlinx.coroutines.Job? = null
    var sdkDisabled: Boolean = false
    /**
     * Fixed at construction; both the age check and the timestamp field of toJSON use it.
     */
    val timestampMillis: Long = System.currentTimeMillis()
    val properties: JSONObject = JSONObject()
    /**
     * Same object as properties, so writes through either one are shared.
     */
    val json: JSONObject get() = properties

    val sessionConfig by lazy(J2(this))
    val rulesConfig by lazy(N2(this))
    val sdkConfig by lazy(K2(this))

    suspend fun joinCollection() {
        collectionJob?.join() ?: throw T2(
            this, "collectionJob is null, did you invoke 'collect'?", null
        )
    }

    open suspend fun validate() = validateEvent(this)

    suspend fun launchEvent(context: Context) = withContext(AnalyticsRepository.scope.coroutineContext) {
        // Stored before collecting so that a concurrent joinCollection can wait on this run.
        collectionJob = coroutineContext[kotlinx.coroutines.Job]
        collectSafely(context)
    }

    suspend fun collectSafely(context: Context) {
        try {

            collect(context)

        } catch (ex: Throwable) {
            // Any failure from collect reaches the caller wrapped together with this event and the
            // original cause.
            throw T2(
                this, "data collection failure", ex
            )
        }
    }

    abstract suspend fun collect(context: Context)

    open val isActive: Boolean
        get() = false

    open fun shouldSend(): Boolean = isEnabled

    open val name: String
        get() = eventType.a

    open val displayName: String
        get() = eventType.a


    /**
     * Only events that are also SignalSource are gated: they need a session priority of at least
     * 900. A missing config or priority counts as 0, so a priority of 899, or none at all, gives
     * false.
     */
    open val isSupportedVersion : Boolean
        get() = if(this is SignalSource){
            ((sessionConfig?.priority?.toInt() ?: 0) >= 900)
        } else true


    open val isOptional: Boolean
        get() = false

    open val isEnabled: Boolean
        get() {
            val settings = sessionConfig
            // optional events need session settings, the others only have to pass them when present
            val allowed = if (isOptional) {
                settings != null && settings.priority.isEnabledFlag()
            } else {
                settings == null || settings.priority.isEnabledFlag()
            }
            // sdkDisabled overrides any settings.
            return allowed && !sdkDisabled
        }

    fun toJSON() = JSONObject().apply {
        // A JSONException stops the remaining puts, so the returned object may lack data or
        // timestamp.
        try {
            put("type", name)
            put("data", this@SdkEvent.toJsonObject())
            // Written as a decimal string rather than as a number.
            put("timestamp", timestampMillis.toString())
        } catch (e: JSONException) {
            // fields that could not be written are left out
        }
    }

    override fun toString(): String = name

    override fun toJsonObject(): JSONObject {
        return kotlin.runCatching {
            properties.copyJson()
        }.onFailure {
            // Errors are reported, and an empty object stands in for the data.
            reportError(it, true)
        }.getOrElse { JSONObject() }
    }
    
    open fun buildSignalJson(): JSONObject = toJsonObject()

    companion object {

        @JvmStatic
        suspend fun validateEvent(event: SdkEvent) {
            // Suspends until the config flow emits, then checks the age: with a maximum age of 60
            // seconds, an event stamped at t is rejected once the clock passes t + 60000 ms.
            val config = ConfigRepository.configFlow.first()
            // validate event has not expired
            if (event.timestampMillis + config.processedSDKConfiguration.settings.intValue(Z2.EVENT_MAX_AGE_SECONDS) * 1000 < System.currentTimeMillis()) throw V2(
                event
            )
            // validate event size
            val data = event.toJSON().toString().toByteArray().size
            // Size is the UTF-8 byte count of the whole toJSON output, envelope included, not of
            // properties alone.
            if (data > config.processedSDKConfiguration.maxEventSize()) throw W2(event)
        }

    }

}
