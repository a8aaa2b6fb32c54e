/*
 * Runs a single shared manager for outgoing events: start records the userId, registers network
 * and lifecycle callbacks, then hands a job that fetches the configuration to jobManager. The
 * entry points sendEvent, sendEventToNetwork, dispatchEvent and trackEvent return early until
 * isReady sees every helper field set. Once ready, they either hand a job to jobManager or launch
 * a coroutine on eventSink. When jobManager.c is false, sendEvent instead waits with a listener
 * until the shared state becomes ACTIVE. Config checks read configSnapshot under the instance
 * lock.
 */
package app.events

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Handler
import android.os.HandlerThread
import app.form.SwitchFunction1
import app.storage.ActivityLifecycleTracker
import app.storage.NetworkMonitor
import app.storage.StateFlows
import app.storage.TrimMemoryListener
import app.storage.ValueMatchListener
import attestation.CertificateUtils
import com.teltalio.halara.HalaraApplication
import com.aldabex.mobile.common.ForegroundState
import com.aldabex.mobile.common.ftrjobmanager.g_2
import com.aldabex.mobile.common.ftrjobmanager.h
import com.aldabex.mobile.common.ftrjobmanager.j_2
import com.aldabex.mobile.common.ftrjobmanager.k_2
import com.aldabex.mobile.fortersdk.A4
import com.aldabex.mobile.fortersdk.Y2
import com.aldabex.mobile.fortersdk.Z2
import com.aldabex.mobile.fortersdk.h0_2
import configuration.Config
import device.DeviceInfoProvider
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.launch

class AldabexManager {
    val state = SdkStateHolder
    val jobManager = g_2.d
    var sessionHolder: ApplicationHolder? = null
    var eventCount: Long = 0
    val appStateMonitor = StateFlows.INSTANCE
    var backgroundHandler: Handler? = null
    var configSnapshot: Config? = null
    var sdkConfig: RemoteConfig? = null
    @JvmField var deviceInfoProvider: DeviceInfoProvider? = null
    var eventSink: EventManager? = null
    var application: HalaraApplication? = null
    var backgroundThread: HandlerThread? = null
    /**
     * -1 means not yet set, and isReady needs a value of 0 or more.
     */
    var initTimestamp = -1L
    var initialized = false
    var enabled: Boolean? = false
    /** Whether the remote "eventAuth" section is on (ActionInvoker). */
    var eventAuthEnabled = false
    /** Whether a timed flush is already posted (SwitchFunction1 kind 3). */
    var flushScheduled = false

    /** Set up once: ClientInitTask has built the helpers (the same fields isReady checks). */
    fun isInitialized(): Boolean = isReady()

    fun logError(message: String, error: Throwable?) {
        android.util.Log.e("AldabexManager", message, error)
    }

    /**
     * Returns true only if a snapshot exists, accountId and userId are non-empty, every numeric
     * limit is 0 or more, the backoff multiplier is present and not negative, and both API URLs
     * pass isAldabexUrl; any one failing check makes it false.
     */
    fun isConfigValid(): Boolean {
        // Reads the reference under the instance lock, and all later checks use this local copy.
        val config = synchronized(this) { this.configSnapshot }
        var z = false
        if (config != null) {
            val accountId = config.accountId
            var valid = accountId != null && "" != accountId
            val userId = config.userId
            if (userId == null || "" == userId) {
                valid = false
            }
            if (config.settings.getInt(Z2.NETWORK_SUBMIT_INTERVAL_SECONDS) < 0) {
                valid = false
            }
            if (config.settings.getInt(Z2.EVENT_MAX_AGE_SECONDS) < 0) {
                valid = false
            }
            if (config.settings.getInt(Z2.BUFFER_MAX_EVENTS) < 0) {
                valid = false
            }
            if (config.getLimit() < 0L) {
                valid = false
            }
            if (config.settings.getInt(Z2.NETWORK_INITIAL_SOCKET_TIMEOUT) < 0) {
                valid = false
            }
            if (config.settings.getInt(Z2.NETWORK_MAX_RETRIES) < 0) {
                valid = false
            }
            val multiplier = config.settings.rawValues[Z2.NETWORK_TIMEOUT_BACKOFF_MULTIPLIER]
            // A missing multiplier becomes -1.0 and so fails this check.
            if ((multiplier?.toFloat() ?: -1.0f) < 0.0f) {
                valid = false
            }
            if (!isAldabexUrl(config.settings.rawValues[Z2.BASE_API_URL])) {
                valid = false
            }
            // z stays false unless this last URL passes, so the result is valid combined with this
            // check.
            if (isAldabexUrl(config.settings.rawValues[Z2.ERROR_REPORTING_API_URL])) {
                z = valid
            }
        }
        return z
    }

    /**
     * Unlike sendEvent, this does not check isReady; it hands jobManager a job that runs
     * AnalyticsTask kind 2 and carries the sdk_state_dependency key.
     */
    fun flushEventsBuffer() {
        val j = j_2()
        j.d("flushEventsBuffer")
        h.b(j, null)
        j.a(k_2("sdk_state_dependency"))
        j.c(AnalyticsTask(this, 2))
        this.jobManager.b(j.b())
    }

    fun sendEvents(vararg events: SdkEvent) {
        if (events.isEmpty()) {
            return
        }
        for (event in events) {
            if (!sendEvent(event)) {
                val name = event.eventType.name
            }
        }
    }

    /**
     * Returns true as soon as the coroutine is launched, not when delivery ends; returns false
     * when not ready or eventSink is null.
     */
    fun dispatchEvent(event: SdkEvent): Boolean {
        if (isReady()) {
            val sink = this.eventSink
            if (sink != null) {
                val eventScope = CoroutineScopes.singleScope
                val dispatchEventBlock = h0_2(sink, event, null)
                // The completion handler runs on success, failure or cancellation and passes the
                // cause, or null, to SwitchFunction1 kind 3.
                eventScope.launch(
                    block = dispatchEventBlock
                ).invokeOnCompletion { SwitchFunction1(this, 3).invoke(it) }
                return true
            }
        }
        return false
    }

    /**
     * Each platform registration is wrapped so that any Throwable sets ERROR and returns, which
     * skips every later step, including the config fetch.
     */
    fun start(application: HalaraApplication, config: Config) {
        this.state.setState(A4.STARTING)
        this.application = application
        val eventAnalytics = EventAnalytics.getInstance()
        val current = eventAnalytics.currentState
        // The userId goes into a copy of the state, which is published and then stored as
        // currentState.
        val copy = current.copy(userId = config.userId)
        eventAnalytics.publishState(copy)
        eventAnalytics.currentState = copy
        try {
            NetworkMonitor.connectivityManager = application.getSystemService("connectivity") as
                    ConnectivityManager
            // Capabilities 12 and 16 are the platform's NET_CAPABILITY_INTERNET and
            // NET_CAPABILITY_VALIDATED, so the callback covers only validated internet networks.
            val builder = NetworkRequest.Builder().addCapability(12)
            builder.addCapability(16)
            val request = builder.build()
            NetworkMonitor.connectivityManager?.registerNetworkCallback(
                request,
                NetworkMonitor
            )
        } catch (t2: Throwable) {
            this.state.setState(A4.ERROR)
            return
        }
        try {
            val app = application.applicationContext as Application
            app.registerComponentCallbacks(TrimMemoryListener())
            app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        } catch (t: Throwable) {
            this.state.setState(A4.ERROR)
            return
        }
        // The state dependency is registered with jobManager before the fetch job is handed over.
        val stateDependency = SdkStateDependency(SdkStateHolder)
        this.jobManager.d(stateDependency)
        val jobBuilder = j_2()
        jobBuilder.d("Fetch SDK Configuration")
        h.b(jobBuilder, null)
        jobBuilder.c(ActionInvoker(this, 1, config, application))
        this.jobManager.b(jobBuilder.b())
    }

    @Synchronized
    fun isReady(): Boolean {
        // With the default initTimestamp of -1, or any null helper, this stays false.
        return (this.configSnapshot != null && this.sdkConfig != null) &&
                this.application != null &&
                this.initTimestamp >= 0 &&
                this.deviceInfoProvider != null &&
                this.eventSink != null &&
                this.sessionHolder != null
    }

    fun sendEventToNetwork(event: SdkEvent) {
        if (!isReady()) {
            return
        }
        val j = j_2()
        j.d("$event internalSendEventToNetwork")
        h.b(j, null)
        j.c(EventTask(this, event, 0))
        // ERROR events skip the certificate dependency; every other event type gets it registered
        // on its job.
        if (event.eventType !== Y2.ERROR) {
            CertificateUtils.registerDependency(j)
        }
        this.jobManager.b(j.b())
    }

    @Synchronized
    fun shouldReduceNetworking(): Boolean {
        val ready = INSTANCE.isReady()
        val config = synchronized(this) { this.configSnapshot }
        val isBackground = StateFlows.foregroundState
            .value == ForegroundState.ON_BACKGROUND
        return if (!ready || config == null) {
            isBackground
        } else {
            config.settings.getBoolean(Z2.REDUCE_BACKGROUND_NETWORKING) && isBackground
        }
    }

    fun sendGeneralAnalyticsEvent() {
        val j = j_2()
        j.d("sendGeneralAnalyticsEvent")
        h.b(j, null)
        j.a(k_2("sdk_state_dependency"))
        j.c(AnalyticsTask(this, 0))
        this.jobManager.b(j.b())
    }

    fun trackEvent(event: String, data: String) {
        if (!isReady()) {
            return
        }
        // The two strings are wrapped in an ErrorEvent, which is queued and then flushed at once.
        sendEvent(ErrorEvent(event, data))
        flushEventsBuffer()
    }

    /**
     * Returns true whenever ready, even if the event is only deferred and not yet sent.
     */
    fun sendEvent(event: SdkEvent): Boolean {
        if (!isReady()) {
            return false
        }
        if (this.jobManager.c) {
            val j = j_2()
            j.d("$event sendEvent")
            j.a(k_2("sdk_state_dependency"))
            j.c(EventTask(this, event, 1))
            this.jobManager.b(j.b())
        } else {
            // The EventTask of kind 2 waits in a ValueMatchListener until the state equals ACTIVE,
            // and it is registered under the state object's own lock.
            val observableValue = this.state.state
            val a4 = A4.ACTIVE

            val eventTask = EventTask(this, event, 2)
            synchronized(observableValue) {
                observableValue.addListener(ValueMatchListener(a4, eventTask, observableValue))
            }
        }
        return true
    }

    companion object {
        val INSTANCE = AldabexManager()
        /**
         * Accepts only a non-empty string that parses as a URL with protocol exactly https and a
         * host ending in the fixed suffix. Null, empty, http or malformed input gives false.
         */
        fun isAldabexUrl(urlString: String?): Boolean {
            if (urlString == null || urlString.isEmpty()) {
                return false
            }
            return try {
                val url = URL(urlString)
                if (url.protocol != "https") {
                    false
                } else {
                    url.host.endsWith("aldabex.com")
                }
            } catch (e: MalformedURLException) {
                false
            }
        }
    }
}

// TimeoutHttpsConnection and DisplayEventListener reach the manager under this name.
val SdkManager: AldabexManager get() = AldabexManager.INSTANCE
