// Stands in for the shrunk advertising-id client: the served AdvertisingIdClient's id and
// limit-ad-tracking flag.
package adid

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

object AdIdClient {
    class Info(val id: String?, val limitAdTracking: Boolean)

    @JvmStatic
    fun getInfo(context: Context): Info {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        return Info(info.id, info.isLimitAdTrackingEnabled)
    }
}
