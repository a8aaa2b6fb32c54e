package app.location

import android.location.Location
import android.location.LocationListener
import app.form.SwitchFunction0

/** The listener LocationUpdater registers: each valid location fix is sent as a location event (SwitchFunction0 kind 7). */
class LocationForwarder : LocationListener {
    override fun onLocationChanged(location: Location) {
        SwitchFunction0(location, 7).invoke()
    }
}
