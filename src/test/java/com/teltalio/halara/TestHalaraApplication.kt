package com.teltalio.halara

import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import java.util.concurrent.Executor

/**
 * The app under test: the Facebook SDK is started as its init provider starts it on a device,
 * but its background work (settings fetches, event uploads) goes to an executor that runs
 * nothing, and AppsFlyer's host is this machine, so no test reaches either service's servers.
 */
class TestHalaraApplication : HalaraApplication() {
    override fun onCreate() {
        FacebookSdk.setExecutor(Executor { })
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        FacebookSdk.sdkInitialize(this)
        AppsFlyerLib.getInstance().setHost("", "localhost")
        super.onCreate()
    }
}
