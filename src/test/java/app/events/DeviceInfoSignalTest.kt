package app.events

import android.os.Build
import configuration.Config
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceInfoSignalTest {

    @Test
    fun deviceInfoHoldsThisDevicesValuesExceptTheFieldsSwitchedOff() = runBlocking {
        val remote = RemoteConfig("""[{"name":"app/device_info","priority":"1000","keysOverride":{"brand":"0"}}]""")
        ConfigRepository.current.value = SdkConfiguration(remote, Config("site", "user"))
        val signal = DeviceInfoSignal()

        signal.collect(RuntimeEnvironment.getApplication())

        val json = signal.toJsonObject()
        assertEquals(Build.MODEL, json.getString("model"))
        assertEquals(Build.MANUFACTURER, json.getString("manufacturer"))
        assertEquals(Build.VERSION.SDK_INT, json.getInt("sdkInt"))
        assertFalse(json.has("brand"))
        // Robolectric's device declares no maker-named system feature.
        assertEquals("false", json.getString("hasManufacturerFeatures"))
        ConfigRepository.current.value = null
    }
}
