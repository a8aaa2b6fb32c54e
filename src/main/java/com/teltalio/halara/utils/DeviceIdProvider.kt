/*
 * Supplies device identifiers from one shared instance and caches each in a public field so repeat
 * calls skip the lookup. The device id is the Android id, or else a random UUID kept in private
 * preferences. The app set id and the Google advertising id are fetched on the IO dispatcher by
 * top-level helpers, which write their results back into the provider's fields. The push token is
 * kept both in memory and in the same preferences file.
 */
package com.teltalio.halara.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.adservices.appsetid.AppSetIdManager

import androidx.core.content.edit

import java.util.UUID

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class DeviceIdProvider {
    var cachedDeviceId: String? = null
    var cachedAdvertisingId: String? = null
    var pushToken: String? = null
    var appSetId: String? = null

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first callers share a single instance.
         */
        private val lazyHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DeviceIdProvider()
        }

        /**
         * Returns that same instance on every call; nothing is built per call.
         */
        fun builder(): DeviceIdProvider = lazyHolder

        /**
         * Any exception becomes null, which sends getOrCreateDeviceId to its stored-UUID fallback.
         */
        fun readAndroidId(context: Context): String? {
            return try {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (_: Exception) {
                null
            }
        }
    }

    fun getOrCreateDeviceId(context: Context): String {
        cachedDeviceId?.let { return it }
        // An Android id is cached only in memory; nothing is written to preferences on this path.
        readAndroidId(context)?.let {
            cachedDeviceId = it
            return it
        }
        val prefs = context.getSharedPreferences("device_id_preferences", Context.MODE_PRIVATE)
        val afDeviceId = "cached_af_cid"
        var cachedAfDeviceId = prefs.getString(afDeviceId, null)
        // An empty stored value counts as missing. The new UUID is written through edit, which
        // applies asynchronously by default.
        if (cachedAfDeviceId.isNullOrEmpty()) {
            cachedAfDeviceId = UUID.randomUUID().toString()
            prefs.edit { putString(afDeviceId, cachedAfDeviceId) }
        }
        cachedDeviceId = cachedAfDeviceId
        return cachedAfDeviceId
    }

    suspend fun getAppSetId(context: Context): String? {
        appSetId?.let {
            Log.d("DeviceIdProvider", "AppSetId 使用内存缓存: $it")
            return it
        }

        val sdkInt = Build.VERSION.SDK_INT
        Log.d("DeviceIdProvider", "当前 Android SDK: $sdkInt, 需要 SDK: ${Build.VERSION_CODES.UPSIDE_DOWN_CAKE}")
        // Below API 34 this returns null without caching anything, so every call repeats this
        // check.
        if (sdkInt < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Log.d(
                "DeviceIdProvider",
                "API 级别不支持，需要 Android 14+，当前: ${Build.VERSION.RELEASE} (SDK $sdkInt)"
            )
            return null
        }

        // The callback caches the id in appSetId before it resumes this call.
        return withContext(Dispatchers.IO) {
            fetchAppSetId(context, this@DeviceIdProvider)
        }
    }

    suspend fun getGoogleAdvertisingId(context: Context): String? {
        // Only non-null ids are cached, so a failed lookup is retried on the next call.
        cachedAdvertisingId?.let { return it }
        return withContext(Dispatchers.IO) {
            fetchGoogleAdvertisingId(context, this@DeviceIdProvider)
        }
    }

    @SuppressLint("UseKtx")
    fun savePushToken(context: Context, pushToken: String) {
        this.pushToken = pushToken
        val prefs = context.getSharedPreferences("device_id_preferences", Context.MODE_PRIVATE)
        prefs.edit()
            .putString("cached_push_token", pushToken)
            .apply()
    }
}

/** Asks the platform's AppSetIdManager (API 34+) for the app set id; resumes with null on failure. */
@SuppressLint("NewApi")
private suspend fun fetchAppSetId(context: Context, provider: DeviceIdProvider): String? =
    suspendCancellableCoroutine { continuation ->
        AppSetIdManager.get(context).getAppSetId(DirectExecutor(), AppSetIdCallback(provider, continuation))
    }

/** Reads the Google advertising id (blocking) and caches it; null when Play services cannot give it. */
private fun fetchGoogleAdvertisingId(context: Context, provider: DeviceIdProvider): String? = try {
    // This is a blocking call, which is why the call site uses the IO context. A null id is
    // returned without being cached.
    AdvertisingIdClient.getAdvertisingIdInfo(context).id?.also { provider.cachedAdvertisingId = it }
} catch (e: Exception) {
    Log.d("DeviceIdProvider", "advertising id unavailable: $e")
    null
}
