package app.prefs

import android.os.Looper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigInteger
import java.util.concurrent.ThreadPoolExecutor

/** The Flutter preferences channel: writes commit on the storage's thread (MultiTask kind 21). */
@RunWith(RobolectricTestRunner::class)
class SharedPrefsStorageTest {
    private val storage = SharedPrefsStorage(RuntimeEnvironment.getApplication())
    private val replies = mutableListOf<Any?>()
    private val result = object : MethodChannel.Result {
        override fun success(result: Any?) { replies += result }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies += errorCode }
        override fun notImplemented() { replies += "notImplemented" }
    }

    private fun call(method: String, vararg args: Pair<String, Any?>) {
        storage.onMethodCall(MethodCall(method, mapOf(*args)), result)
        val commits = storage.prefs as ThreadPoolExecutor
        while (commits.completedTaskCount < commits.taskCount) Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun storesValuesAndReadsThemBackDecoded() {
        call("setString", "key" to "flutter.name", "value" to "Ada")
        call("setStringList", "key" to "flutter.tags", "value" to listOf("a", "b"))
        call("setDouble", "key" to "flutter.ratio", "value" to 2)
        call("setInt", "key" to "flutter.big", "value" to BigInteger("100"))
        call("setBool", "key" to "other", "value" to true)
        assertEquals(listOf(true, true, true, true, true), replies)

        call("getAll")
        assertEquals(
            mapOf("flutter.name" to "Ada", "flutter.tags" to listOf("a", "b"), "flutter.ratio" to 2.0, "flutter.big" to BigInteger("100")),
            replies.last(),
        )
    }

    @Test
    fun refusesStringsWithAReservedPrefixAndClearsOnlyFlutterKeys() {
        call("setString", "key" to "flutter.x", "value" to "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu!")
        assertEquals(listOf<Any?>("StorageError"), replies)

        call("setBool", "key" to "flutter.on", "value" to true)
        call("setBool", "key" to "native", "value" to true)
        call("clear")
        val file = storage.getPreferences(null)
        assertEquals(setOf("native"), file.all.keys)
    }
}
