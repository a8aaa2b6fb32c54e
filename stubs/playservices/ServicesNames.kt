// Stand in for Play services' shrunk availability check and client version: the served
// GoogleApiAvailabilityLight's.
package playservices

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailabilityLight

class ServicesAvailability private constructor(private val availability: GoogleApiAvailabilityLight) {
    fun isAvailable(context: Context, versionCode: Int): Int =
        availability.isGooglePlayServicesAvailable(context, versionCode)

    companion object {
        @JvmStatic
        val instance = ServicesAvailability(GoogleApiAvailabilityLight.getInstance())
    }
}

object ServicesVersion {
    @JvmStatic
    val versionCode: Int
        get() = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
}
