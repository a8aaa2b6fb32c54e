package attribution

import android.content.Context
import com.appsflyer.AppsFlyerLib

/** The AppsFlyer id of this install, reported with install attribution as afCustomerId. */
class AppsFlyerHelper private constructor() {
    fun getCustomerId(context: Context): String? = AppsFlyerLib.getInstance().getAppsFlyerUID(context)

    companion object {
        private val instance = AppsFlyerHelper()

        @JvmStatic
        fun getInstance(): AppsFlyerHelper = instance
    }
}
