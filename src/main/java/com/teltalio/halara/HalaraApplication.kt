package com.teltalio.halara

import android.app.Application
import android.content.Context
import app.push.PushCallbacks
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.teltalio.halara.utils.BootTimeTracker

/** The app's Application: the start of the app-wide SDKs and the instance its helpers reach. */
class HalaraApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        BootTimeTracker.timestamps[BootTimeTracker.APPLICATION_BOOT_TIME_KEY] = System.currentTimeMillis()
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(PushCallbacks(this, 0))
    }

    companion object {
        @JvmStatic
        var instance: HalaraApplication? = null
            private set

        @JvmStatic
        fun applicationContext(): Context? = instance
    }
}
