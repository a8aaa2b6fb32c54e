package pushtoken

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.teltalio.halara.utils.DeviceIdProvider

/** Keeps the FCM token where getPushToken reads it and hands it to AppsFlyer's uninstall tracking. */
class PushTokenManager private constructor() {

    fun updateToken(context: Context, token: String) {
        DeviceIdProvider.builder().savePushToken(context, token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
    }

    companion object {
        private val manager by lazy { PushTokenManager() }

        @JvmStatic
        fun getInstance(): PushTokenManager = manager
    }
}
