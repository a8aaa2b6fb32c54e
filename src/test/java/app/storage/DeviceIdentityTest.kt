package app.storage

import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import android.content.Context
import core.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceIdentityTest {

    @Test
    fun userIdComesFromAndroidIdAndIsKeptInTheKeyValueTable() {
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        val scope = CoroutineScope(Dispatchers.IO)
        // HalaraApplication's SDK start resolved an id from the app's own ANDROID_ID: start from an empty store.
        PreferenceStore.cachedUserId = null
        PreferenceStore.keyValueDatabase = PreferenceStore.KeyValueDatabase(KeyValueDbHelper(context, null, null, 1))

        val userId = DeviceIdentity.resolveIdentifier(context, scope)
        // The source digit, then the SHA-1 of ANDROID_ID in lowercase hex.
        assertEquals("2" + "2f4c5ce01f30865d02b2cc2b60d50b0bc5a1ee75", userId)

        // A fresh process reads it back from the table, even once ANDROID_ID changed.
        PreferenceStore.cachedUserId = null
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "other")
        assertEquals(userId, DeviceIdentity.resolveIdentifier(context, scope))

        // Another device (a fresh store, another ANDROID_ID) gets another id.
        PreferenceStore.cachedUserId = null
        PreferenceStore.keyValueDatabase = PreferenceStore.KeyValueDatabase(KeyValueDbHelper(context, null, null, 1))
        assertNotEquals(userId, DeviceIdentity.resolveIdentifier(context, scope))
    }
}
