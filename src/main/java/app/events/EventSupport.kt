package app.events

import configuration.Config
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import org.json.JSONObject

/** What an SDK event is written as. */
interface JsonSource {
    fun toJsonObject(): JSONObject
}

/** Marks the events that are device signals: they need their own, recent enough, config section. */
interface SignalSource

/** An event's switch: its config section must be on, and the SDK must not have disabled it. */
object EventFilter2 {
    fun isEnabled(event: SdkEvent): Boolean {
        val section = event.sessionConfig
        return section != null && section.priority.isEnabledFlag() && event.isSupportedVersion && !event.sdkDisabled
    }

    fun isAllowed(event: SdkEvent) = isEnabled(event)

    /** The keys of the signal events whose request is still open (EventRequest.finish removes them). */
    val activeKeys: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    fun keyOf(event: SdkEvent): String = event.name
}

/** What a signal event's collect writes its data into. */
val SdkEvent.payload: JSONObject get() = properties

/**
 * Which fields of an event are sent: a key of the event's section switched off ("0"/"false") is left
 * out, every other field is sent.
 */
class EventRules(private val section: FeatureConfig?) {
    fun isAllowed(field: String): Boolean =
        section?.let { AndroidUtils.findEntry(it.keysOverride, field) }?.let { AndroidUtils.parseFlag(it.type) } ?: true

    fun flagged(field: String) = isAllowed(field)
}

/** The configuration the SDK runs with once started: the remote sections and the merged settings. */
class SdkConfiguration(val remoteConfig: RemoteConfig, val processedSDKConfiguration: Config)

object ConfigRepository {
    val current = MutableStateFlow<SdkConfiguration?>(null)
    val configFlow = current.filterNotNull()
    val configuration get() = configFlow
}

// EventManager watches the configuration under this name.
typealias SdkConfigurationSource = ConfigRepository

/** The scope SDK events collect their data in. */
object AnalyticsRepository {
    val scope = CoroutineScopes.ioScope
}

fun JSONObject.copyJson(): JSONObject = JSONObject(toString())

fun String?.isEnabledFlag(): Boolean = AndroidUtils.parseFlag(this)

/** The value of a section key when it has the given JSON type. */
fun <T> Map<String, Any?>.findValue(key: String, type: Class<T>): T? = get(key)?.takeIf(type::isInstance)?.let(type::cast)

/** Helpers of the signal events. */
object EventUtils {
    /** A signal is active while its data collection still runs. */
    fun isActive(event: SdkEvent): Boolean = event.collectionJob?.isActive == true

    /** A value of the event's section with the given JSON type. */
    fun findConfig(config: Map<String, Any?>, key: String, type: Class<*>): Any? = config.findValue(key, type)
}

/** Checks of SDK events and sections. */
object SdkUtils {
    /** A display event is held back while its collection still runs. */
    fun isExcluded(event: SdkEvent): Boolean = EventUtils.isActive(event)

    fun isEnabled(status: String?): Boolean = AndroidUtils.parseFlag(status)
}

/** A display that DisplayEventListener reports: its id, name and owner package. */
class DisplayInfo(val code: Int) {
    var name: String? = null
    var ownerPackage: String? = null
    val ownerPackageName: String? get() = ownerPackage
}

// TrackingEvent names the display it carries this way.
typealias NetworkRecord = DisplayInfo

/** The account ids the app set (ActionInvoker, as SignalCache) that ACCOUNT_ID_ADDED events list. */
class AccountIds {
    companion object {
        val all: HashMap<com.aldabex.mobile.fortersdk.models.AldabexAccountIDType, String>? = HashMap()
        val accountIds get() = all!!
    }
}

typealias SignalCache = AccountIds

/** Constants of the SDK. */
object SdkConstants {
    /** Where the device id is read from (Settings.Secure names). */
    val DEVICE_ID_SOURCES = listOf(android.provider.Settings.Secure.ANDROID_ID)
}

// AnalyticsTask hands the device's listener on under this name.
typealias RequestCallback = app.callbacks.ResultListener

/**
 * The session's upload, the job of the buffer flush (AldabexManager.flushEventsBuffer, AnalyticsTask
 * mode 2): each buffered event goes to AldabexManager.sendEventToNetwork; true when one was sent.
 */
class AnalyticsSession(private val buffer: app.buffer.EventBuffer) {
    val analytics = Upload()

    inner class Upload {
        fun isEnabled(): Boolean {
            var sent = false
            while (true) {
                AldabexManager.INSTANCE.sendEventToNetwork(buffer.queue.poll() ?: return sent)
                sent = true
            }
        }
    }
}

/** Where a fetched configuration is published to the events (ClientInitTask, as SharedEvents.runtimeConfig). */
object RuntimeConfig {
    fun update(remote: RemoteConfig) {
        val config = remote.getConfig() ?: return
        ConfigRepository.current.value = SdkConfiguration(remote, config)
    }
}

/** Registered with the authenticator when "eventAuth" is on: event requests then carry the session token. */
class SessionTokenInterceptor
