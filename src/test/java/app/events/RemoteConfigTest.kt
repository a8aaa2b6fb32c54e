package app.events

import com.aldabex.mobile.fortersdk.Z2
import configuration.Config
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    @Test
    fun globalSectionDecidesTheStatusAndOverridesTheSettings() {
        val remote = RemoteConfig(
            """[{"name":"globalConfiguration","priority":"1",
                 "keysOverride":{"BASE_API_URL":"https://api.aldabex.com","BUFFER_MAX_EVENTS":"5"}}]"""
        )
        assertEquals(1, remote.configStatus)
        remote.pendingConfig = Config("site", "user")
        val merged = remote.getConfig()
        assertEquals("https://api.aldabex.com", merged.settings.rawValues[Z2.BASE_API_URL])
        assertEquals(5, merged.settings.getInt(Z2.BUFFER_MAX_EVENTS))
        assertEquals(10, merged.settings.getInt(Z2.NETWORK_SUBMIT_INTERVAL_SECONDS))

        assertEquals(2, RemoteConfig("""[{"name":"globalConfiguration","priority":"0"}]""").configStatus)
        assertEquals(3, RemoteConfig("""[{"name":"awm","priority":"1"}]""").configStatus)
        assertEquals(4, RemoteConfig("not json").configStatus)
    }
}
