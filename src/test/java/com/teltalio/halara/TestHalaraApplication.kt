package com.teltalio.halara

import android.provider.Settings
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import java.util.concurrent.Executor

/**
 * The app under test: the Facebook SDK is started as its init provider starts it on a device,
 * but its background work (settings fetches, event uploads) goes to an executor that runs
 * nothing, AppsFlyer's host is this machine and the Sensors server (tests' hosts file) too, so no test
 * reaches those services' servers. Uncaught exceptions of the SDKs' threads are logged.
 */
class TestHalaraApplication : HalaraApplication() {
    override fun onCreate() {
        FacebookSdk.setExecutor(Executor { })
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        FacebookSdk.sdkInitialize(this)
        AppsFlyerLib.getInstance().setHost("", "localhost")
        // Sensors' crash handler ends the process when no default handler stood before it.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: $e") }
        }
        // This device's ANDROID_ID, as a device has it.
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        super.onCreate()
    }
}
