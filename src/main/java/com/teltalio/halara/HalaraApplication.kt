package com.teltalio.halara

import android.app.Application
import android.content.Context
import app.events.AldabexManager
import app.tracking2.AppState
import configuration.Config
import app.push.PushCallbacks
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import app.init2.AttributionListener
import com.appsflyer.AppsFlyerLib
import com.teltalio.halara.service.RiskifiedBeaconService
import com.teltalio.halara.utils.LazyFlagHolder
import com.teltalio.halara.utils.BootTimeTracker

/** The app's Application: the start of the app-wide SDKs and the instance its helpers reach. */
open class HalaraApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        BootTimeTracker.timestamps[BootTimeTracker.APPLICATION_BOOT_TIME_KEY] = System.currentTimeMillis()
        SensorsDataAPI.startWithConfigOptions(this, SAConfigOptions(getString(R.string.sensors_server_url)))
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(PushCallbacks(this, 0))
        // This launch is the first while the stored flag is unset; later launches read false.
        val firstLaunch = getSharedPreferences("first_launch_preferences", 0)
        ((LazyFlagHolder.lazyInstance as Lazy<*>).value as LazyFlagHolder).cachedFlag =
            firstLaunch.getBoolean("is_first_launch", true)
        firstLaunch.edit().putBoolean("is_first_launch", false).apply()
        AppsFlyerLib.getInstance().init(APPSFLYER_DEV_KEY, AttributionListener(this), this)
        AppsFlyerLib.getInstance().start(this)
        RiskifiedBeaconService.getInstance().initBeacon(this)
        // The fraud SDK: the merchant account id is a setting, the user id this device's resolved id.
        AldabexManager.INSTANCE.start(this, Config(getString(R.string.aldabex_account_id), AppState.currentValue))
    }

    companion object {
        private const val APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"

        @JvmStatic
        var instance: HalaraApplication? = null
            private set

        @JvmStatic
        fun applicationContext(): Context? = instance
    }
}
