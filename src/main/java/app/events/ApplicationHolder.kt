package app.events

import app.location.LocationForwarder
import app.tracking2.EventTracker
import com.teltalio.halara.HalaraApplication

/** The started SDK's hold on the app: its collectors, started once by ClientInitTask. */
class ApplicationHolder(val application: HalaraApplication) {
    val collectors: Lazy<Map<String, Startable?>> = lazy {
        linkedMapOf<String, Startable?>(
            "tracking" to Startable { EventTracker.start() },
            "tts" to TtsSession(application),
            "location" to LocationUpdater(application, LocationForwarder())
        )
    }
}
