package app.events

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.core.holder.MultiTypeHolder
import app.location.LocationForwarder
import app.observers.Consumer
import com.aldabex.mobile.fortersdk.SdkState
import com.aldabex.mobile.fortersdk.Y2
import com.aldabex.mobile.fortersdk.Z2
import com.teltalio.halara.HalaraApplication
import configuration.Config
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class TouchAndLocationSignalsTest {
    private val app get() = HalaraApplication.instance!!
    /** Every event the SDK dispatches, as its event manager publishes them. */
    private val dispatched = CopyOnWriteArrayList<SdkEvent>()

    private fun <T> waitFor(what: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Before
    fun startTheSdk() {
        val config = Config("site1", "user1").apply {
            fetchRemoteConfig = false
            settings.rawValues[Z2.BASE_API_URL] = "https://api.aldabex.com"
            settings.rawValues[Z2.ERROR_REPORTING_API_URL] = "https://errors.aldabex.com"
            settings.rawValues[Z2.SHOULD_REGISTER_FOR_LOCATION_UPDATES] = "true"
        }
        waitFor { SdkStateHolder.state.value.takeIf { it != SdkState.STARTING } }
        AldabexManager.INSTANCE.start(app, config)
        assertEquals(SdkState.ACTIVE, waitFor { SdkStateHolder.state.value.takeIf { it != SdkState.STARTING } })
        EventManager.instance!!.eventBufferCompat.eventBus.events.addListener(Consumer {
            (it as? EventInProcess)?.let { e -> dispatched.add(e.aldabexEvent) }
        })
    }

    private fun touch(action: Int, downTime: Long) =
        MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 10f, 20f, 0)

    @Test
    fun aTapOnAnActivityTheSdkWrappedIsSentAsASerializedMotionGesture() {
        val listener = GestureFlowListener(
            app, GestureEventDetectorConfig(60, 1, 0, 0, MultiTypeHolder()),
            TimeInterval(Long.MAX_VALUE), MutableSharedFlow(extraBufferCapacity = 16)
        )
        listener.start()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The resumed activity's window now hands its touches to the SDK, and still to the activity.
        val callback = waitFor { activity.window.callback as? WindowCallbackWrapper }!!
        assertEquals(activity, callback.delegate)

        val down = SystemClock.uptimeMillis()
        callback.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, down))
        callback.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, down))

        val event = waitFor { dispatched.firstOrNull { it.eventType == Y2.MOTION_GESTURE } } as DeviceInfoEvent
        val gesture = event.items.single() as org.json.JSONObject
        assertEquals(4, gesture.getInt("gestureType"))
        assertEquals(1, gesture.getJSONArray("pointerDetails").length())
    }

    @Test
    fun aCopiedClipWithAWatchedLabelIsSentAsAClipboardEvent() = runBlocking {
        ClipboardObserver(app, listOf("otp")).start()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("other", "x"))
        clipboard.setPrimaryClip(ClipData.newPlainText("otp", "1234"))

        val event = waitFor { dispatched.firstOrNull { it.eventType == Y2.CLIPBOARD } }!!
        event.collect(app)
        assertEquals("otp", event.properties.getString("label"))
        assertEquals(1, dispatched.count { it.eventType == Y2.CLIPBOARD })
    }

    @Test
    fun locationUpdatesAreSentOnlyWithTheLocationPermission() = runBlocking {
        LocationUpdater(app, LocationForwarder()).start()
        assertTrue(waitFor { dispatched.firstOrNull { it is LocationPermissionEvent } } != null)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationUpdater(app, LocationForwarder()).start()
        // A fix outside the valid latitudes is not sent.
        LocationForwarder().onLocationChanged(Location(LocationManager.GPS_PROVIDER).apply { latitude = 91.0 })
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.5; longitude = 2.25; accuracy = 5f; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)

        val event = waitFor { dispatched.firstOrNull { it is ClipboardAndLocationEvent && it.eventType == Y2.LOCATION } }!!
        event.collect(app)
        assertEquals("48.5", event.properties.getString("latitude"))
        assertEquals("2.25", event.properties.getString("longitude"))
        assertEquals("false", event.properties.getString("isMocked"))
        assertEquals(1, dispatched.count { it is ClipboardAndLocationEvent && it.eventType == Y2.LOCATION })
    }
}
