package app.location

import android.location.Location
import android.location.LocationListener
import app.events.ClipboardAndLocationEvent
import app.events.SdkManager

/** The listener LocationUpdater registers: each location fix is sent as a location event. */
class LocationForwarder : LocationListener {
    override fun onLocationChanged(location: Location) {
        SdkManager.sendEvent(ClipboardAndLocationEvent(location))
    }
}
