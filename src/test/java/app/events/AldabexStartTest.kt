package app.events

import android.os.Looper
import com.aldabex.mobile.fortersdk.SdkState
import com.aldabex.mobile.fortersdk.Z2
import app.tracking2.AppState
import com.teltalio.halara.HalaraApplication
import configuration.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AldabexStartTest {

    private fun settle(): Any? {
        val deadline = System.currentTimeMillis() + 60_000
        while (SdkStateHolder.state.value == SdkState.STARTING && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return SdkStateHolder.state.value
    }

    private fun localConfig(accountId: String?) = Config(accountId, "user1").apply {
        fetchRemoteConfig = false
        settings.rawValues[Z2.BASE_API_URL] = "https://api.aldabex.com"
        settings.rawValues[Z2.ERROR_REPORTING_API_URL] = "https://errors.aldabex.com"
    }

    @Test
    fun theAppStartsTheSdkAndABadConfigurationKeepsItFromStarting() {
        // HalaraApplication started the SDK; its configuration job (three fetch attempts of the
        // remote configuration, which cannot be reached here) moves it out of STARTING.
        assertNotEquals(SdkState.STARTING, settle())
        // It started with this device's resolved user id.
        assertEquals(AppState.currentValue, EventAnalytics.getInstance().currentState.userId)
        val app = HalaraApplication.instance!!

        AldabexManager.INSTANCE.start(app, localConfig(null))
        assertEquals(SdkState.ERROR, settle())
        AldabexManager.INSTANCE.start(app, localConfig("site1"))
        assertEquals(SdkState.ACTIVE, settle())
    }
}
