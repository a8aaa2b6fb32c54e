package app.events

import configuration.Config
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceInfoCollectorTest {

    @Test
    fun cpuInfoHoldsThisDevicesValuesForTheConfiguredKeys() = runBlocking {
        val remote = RemoteConfig(
            """[{"name":"app/cpu_info","priority":"1000","keysOverride":{"struct":{"keys":["processor"],"getAllKeys":true}}}]"""
        )
        ConfigRepository.current.value = SdkConfiguration(remote, Config("site", "user"))
        val event = DeviceInfoCollector(0)
        assertTrue(event.isEnabled)
        assertTrue(event.shouldSend())

        event.collect(RuntimeEnvironment.getApplication())

        val firstProcessor = File("/proc/cpuinfo").readLines()
            .first { it.startsWith("processor") }.substringAfter(":").trim()
        val cpuInfo = event.properties.getJSONObject("cpuInfo")
        assertEquals(firstProcessor, cpuInfo.getString("processor"))
        assertTrue(cpuInfo.getString("keys").split(",").contains("processor"))

        // Without its config section the signal is off.
        ConfigRepository.current.value = null
        assertFalse(DeviceInfoCollector(0).isEnabled)
    }
}
