package app.events

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import app.core.holder.MultiTypeHolder
import app.observers.Consumer
import app.storage.NetworkMonitor
import com.aldabex.mobile.fortersdk.SdkState
import com.aldabex.mobile.fortersdk.Y2
import com.aldabex.mobile.fortersdk.Z2
import com.teltalio.halara.HalaraApplication
import configuration.Config
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNsdManager
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SignalCollectorsTest {

    private val sent = mutableListOf<SdkEvent>()

    private fun <T> await(what: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** Starts the SDK and records every event it dispatches. */
    private fun startSdk() {
        await { SdkStateHolder.state.value.takeIf { it != SdkState.STARTING } }
        val config = Config("site1", "user1").apply {
            fetchRemoteConfig = false
            settings.rawValues[Z2.BASE_API_URL] = "https://api.aldabex.com"
            settings.rawValues[Z2.ERROR_REPORTING_API_URL] = "https://errors.aldabex.com"
        }
        AldabexManager.INSTANCE.start(HalaraApplication.instance!!, config)
        assertEquals(SdkState.ACTIVE, await { SdkStateHolder.state.value.takeIf { it != SdkState.STARTING } })
        EventManager.instance!!.eventBufferCompat.eventBus.events.addListener(Consumer { value ->
            ((value as? EventInProcess)?.aldabexEvent)?.let { synchronized(sent) { sent.add(it) } }
        })
    }

    /** The data of the first event of that type the SDK dispatched (its section is off here, so it is collected now). */
    private fun sentEvent(type: Y2): JSONObject {
        val event = await { synchronized(sent) { sent.firstOrNull { it.eventType == type } } }
        runBlocking { event.collect(HalaraApplication.instance!!) }
        return event.properties
    }

    @Test
    fun theStartedSdkSendsTheHashOfTheEnginesVoices() {
        ShadowTextToSpeech.addVoice(Voice("en-us-x-b", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, setOf("local", "embedded")))
        ShadowTextToSpeech.addVoice(Voice("en-us-x-a", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet()))
        startSdk()

        // The SDK's TTS collector started the engine; a failed init is not hashed, a ready engine is.
        val engine = shadowOf(await { ShadowTextToSpeech.getLastTextToSpeechInstance() })
        engine.onInitListener.onInit(TextToSpeech.ERROR)
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)

        // SHA-256 over the voices sorted by name (name, locale, quality, network, sorted features).
        assertEquals(
            "31158fbd7ed6d0d36b39f070925fecbd9c9956f81896c14184cfdba32090fd7a",
            sentEvent(Y2.SPEECH_DATA).getString("hash")
        )
        assertEquals(1, synchronized(sent) { sent.count { it.eventType == Y2.SPEECH_DATA } })
    }

    @Test
    fun aServiceFoundOnTheNetworkIsResolvedAndSent() {
        startSdk()
        val app = HalaraApplication.instance!!
        MdnsDiscoveryController(app, NsdConfiguration(listOf("_ipp._tcp"), 60_000, 5, true), NetworkMonitor).start()
        val before = NetworkMonitor.networkState.value
        NetworkMonitor.onAvailable(ShadowNetwork.newInstance(7))
        try {
            val nsd = Shadow.extract<ShadowNsdManager>(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
            val found = NsdServiceInfo().apply { serviceName = "printer"; serviceType = "_ipp._tcp" }
            await { nsd.getDiscoveryListeners("_ipp._tcp")?.firstOrNull() }.onServiceFound(found)
            val resolved = NsdServiceInfo().apply {
                serviceName = "printer"; serviceType = "_ipp._tcp"; port = 631; setAttribute("rp", "ipp/print")
            }
            await { nsd.getServiceInfoCallbacks(found)?.firstOrNull() }.onServiceUpdated(resolved)

            val data = sentEvent(Y2.NSD)
            assertEquals("printer", data.getString("serviceName"))
            assertEquals("ipp/print", data.getJSONObject("attributes").getString("rp"))
        } finally {
            // The network state is shared by every test in this JVM.
            NetworkMonitor.networkState.value = before
        }
    }

    @Test
    fun gesturesPastTheListenersDeadlineAreNotSent() {
        startSdk()
        val window = TimeInterval(Long.MAX_VALUE)
        val listener = GestureFlowListener(
            HalaraApplication.instance!!, GestureEventDetectorConfig(60, 1, 0, 0, MultiTypeHolder()),
            window, MutableSharedFlow(extraBufferCapacity = 16)
        )
        listener.start()
        await { listener.ioEventFlow.subscriptionCount.value.takeIf { it > 0 } }
        fun tapAt(x: Float) = SystemClock.uptimeMillis().let { listener.onSingleTapUp(MotionEvent.obtain(it, it, MotionEvent.ACTION_UP, x, 20f, 0)) }
        fun gestures() = synchronized(sent) { sent.filter { it.eventType == Y2.MOTION_GESTURE } }

        tapAt(10f)
        await { gestures().takeIf { it.isNotEmpty() } }
        window.deadlineMillis = 0
        try {
            tapAt(30f)
            Thread.sleep(1000)
            assertEquals(1, gestures().size)
        } finally {
            // The listener keeps wrapping resumed windows for the rest of this JVM's tests.
            window.deadlineMillis = Long.MAX_VALUE
        }
    }
}
