package app.events

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import app.callbacks.RequestResult
import com.aldabex.mobile.fortersdk.ExceptionContext
import com.aldabex.mobile.fortersdk.ExceptionStatus
import configuration.Config
import device.DeviceInfoProvider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EventSendingTest {

    private fun sendingStatus(): ExceptionStatus? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            EventAnalytics.getInstance().currentState.exceptionCodes[ExceptionContext.EVENT_SENDING]?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun anEventPostRecordsWhetherTheServerTookIt() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setResponseCode(200))
        server.start()
        val savedBase = DeviceInfoProvider.baseApiUrl
        try {
            DeviceInfoProvider.baseApiUrl = server.url("").toString().trimEnd('/')
            val provider = DeviceInfoProvider(RuntimeEnvironment.getApplication(), 0)
            val data = JSONObject().put("type", "app/navigation")

            provider.post("/api/data", data, data.toString(), null)
            assertEquals("/api/data", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
            assertEquals(ExceptionStatus.FAILED, sendingStatus())

            EventAnalytics.getInstance().currentState = SessionToken(null, null, emptyMap())
            provider.post("/api/data", data, data.toString(), null)
            server.takeRequest(10, TimeUnit.SECONDS)
            assertEquals(ExceptionStatus.SUCCEEDED, sendingStatus())
            // Only variant 0 records a result.
            EventAnalytics.getInstance().currentState = SessionToken(null, null, emptyMap())
            SendingStatusHandler(1).onResult(RequestResult(500, null), null)
            assertEquals(null, EventAnalytics.getInstance().currentState.exceptionCodes[ExceptionContext.EVENT_SENDING])
        } finally {
            DeviceInfoProvider.baseApiUrl = savedBase
            server.shutdown()
        }
    }

    @Test
    fun theMediaCodecsEventHoldsThisDevicesCodecs() = runBlocking {
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("c2.test.aac.encoder").setIsEncoder(true)
                .setCapabilities(
                    MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2))
                        .setIsEncoder(true).build()
                ).build()
        )
        val codecs = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.map { info: MediaCodecInfo ->
            MediaCodecInfoEntity(info.name, info.isEncoder, info.isVendor, info.isHardwareAccelerated, info.isSoftwareOnly)
        }
        val remote = RemoteConfig("""[{"name":"app/media_codecs","priority":"1000","keysOverride":{"struct":{"keys":["name"]}}}]""")
        ConfigRepository.current.value = SdkConfiguration(remote, Config("site", "user"))
        val event = DeviceInfoEvent(0, codecs)
        assertTrue(event.isEnabled)

        event.collect(RuntimeEnvironment.getApplication())

        val sent = event.toJSON().getJSONObject("data").getJSONArray("mediaCodecs")
        assertEquals(codecs.size, sent.length())
        assertEquals("c2.test.aac.encoder", sent.getJSONObject(0).getString("name"))
        assertTrue(sent.getJSONObject(0).getBoolean("isEncoder"))

        ConfigRepository.current.value = null
        assertFalse(DeviceInfoEvent(0, codecs).isEnabled)
    }
}
