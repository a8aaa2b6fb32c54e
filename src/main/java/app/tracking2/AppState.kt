package app.tracking2

import android.content.Context
import app.events.CoroutineScopes
import app.storage.DeviceIdentity
import com.teltalio.halara.HalaraApplication

/** This device's id as the aldabex SDK knows it (getDeviceUID): the resolved user id. */
object AppState {
    val currentValue: String?
        get() = HalaraApplication.applicationContext()?.let { context: Context ->
            DeviceIdentity.resolveIdentifier(context, CoroutineScopes.ioScope)
        }
}
