package app.events

import android.content.Context
import com.aldabex.mobile.fortersdk.Y2

/** The location event LocationUpdater sends instead of fixes when the app may not read the location. */
class LocationPermissionEvent : SdkEvent(Y2.LOCATION), SignalSource {
    override val isEnabled: Boolean get() = EventFilter2.isEnabled(this)

    override suspend fun collect(context: Context) {
        properties.put("permissionDenied", "true")
    }
}
