package app.events

import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import app.observers.Consumer
import com.aldabex.mobile.fortersdk.SdkState
import com.aldabex.mobile.fortersdk.Y2
import com.aldabex.mobile.fortersdk.Z2
import com.teltalio.halara.HalaraApplication
import configuration.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TtsVoiceHashTest {

    private fun <T> await(what: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun voice(name: String, vararg features: String) =
        Voice(name, Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, features.toSet())

    @Test
    fun theStartedSdkSendsTheHashOfTheEnginesVoices() {
        ShadowTextToSpeech.addVoice(voice("en-us-x-b", "local", "embedded"))
        ShadowTextToSpeech.addVoice(voice("en-us-x-a"))
        await { SdkStateHolder.state.value.takeIf { it != SdkState.STARTING } }
        val config = Config("site1", "user1").apply {
            fetchRemoteConfig = false
            settings.rawValues[Z2.BASE_API_URL] = "https://api.aldabex.com"
            settings.rawValues[Z2.ERROR_REPORTING_API_URL] = "https://errors.aldabex.com"
        }
        val sent = mutableListOf<SdkEvent>()
        AldabexManager.INSTANCE.start(HalaraApplication.instance!!, config)
        assertEquals(SdkState.ACTIVE, await { SdkStateHolder.state.value.takeIf { it != SdkState.STARTING } })
        ConfigRepository.current.value =
            SdkConfiguration(RemoteConfig("""[{"name":"app/speech_data","priority":"1000"}]"""), config)
        EventManager.instance!!.eventBufferCompat.eventBus.events.addListener(Consumer { value ->
            ((value as? EventInProcess)?.aldabexEvent)?.let { synchronized(sent) { sent.add(it) } }
        })

        // The SDK's TTS collector started the engine; the engine reports that it is ready.
        val tts = await { ShadowTextToSpeech.getLastTextToSpeechInstance() }
        assertNotNull(tts)
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)

        val event = await {
            synchronized(sent) { sent.firstOrNull { it.eventType == Y2.SPEECH_DATA } }
                ?.takeIf { it.properties.has("hash") }
        }!!
        val hash = event.properties.getString("hash")
        assertTrue(hash, hash.matches(Regex("[0-9a-f]{64}")))
    }
}
