package app.events

import configuration.Config
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SystemIntegrityEventTest {

    private fun collect(dirs: String): org.json.JSONObject = runBlocking {
        val remote = RemoteConfig("""[{"name":"app/system_integrity","priority":"1000","keysOverride":{"dirs":$dirs}}]""")
        ConfigRepository.current.value = SdkConfiguration(remote, Config("site", "user"))
        val event = SystemIntegrityEvent()
        assertTrue(event.isEnabled)
        event.collect(RuntimeEnvironment.getApplication())
        event.properties
    }

    @Test
    fun hashFollowsTheContentOfTheConfiguredDirectories() {
        val root = Files.createTempDirectory("integrity").toFile()
        val sub = File(root, "sub").apply { mkdir() }
        File(sub, "a.txt").writeText("one")
        val dirs = """["${root.path}", "/no/such/dir"]"""

        val first = collect(dirs)
        assertEquals("${root.path};/no/such/dir", first.getString("dirs"))
        val hash = first.getString("hash")
        assertEquals(hash, collect(dirs).getString("hash"))

        File(sub, "a.txt").writeText("two")
        assertNotEquals(hash, collect(dirs).getString("hash"))

        ConfigRepository.current.value = null
        assertFalse(SystemIntegrityEvent().isEnabled)
    }
}
