/*
 * Builds a JSON install payload with the channel, advertising id, a stored app id, customer id and
 * Android id, sends it to SensorsDataAPI as an app-install event and emits it as a Single's
 * result. Every failure is caught: a Play services failure only leaves gaid null, and an outer
 * failure skips the remaining fields but still emits the partial object.
 */
package analytics

import android.annotation.SuppressLint
import android.content.Context

import adid.AdIdClient

import attribution.AppsFlyerHelper

import com.teltalio.halara.utils.DeviceIdProvider
import com.teltalio.halara.utils.DomainAllowlist
import com.google.android.gms.common.ConnectionResult

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import playservices.ServicesAvailability
import playservices.ServicesVersion

import io.reactivex.rxjava3.core.SingleEmitter

import org.json.JSONObject
import io.reactivex.rxjava3.core.SingleOnSubscribe

internal class AppInstallTracker(
    @param:SuppressLint(
        "StaticFieldLeak"
    ) private val mAppContext: Context
) : SingleOnSubscribe<JSONObject> {
    override fun subscribe(emitter: SingleEmitter<JSONObject>) {
        val json = JSONObject()

        try {
            val domain = DomainAllowlist.allowedDomains

            json.put("DownloadChannel", com.facebook.appevents.internal.e_2.A(mAppContext))
            var gaid: String? = null
            try {
                val gs = ServicesAvailability.instance.isAvailable(
                    mAppContext,
                    ServicesVersion.versionCode
                )
                // The ad id is read only when Play services report SUCCESS and ad tracking is not
                // limited; otherwise gaid stays null.
                if (gs == ConnectionResult.SUCCESS) {
                    AdIdClient.getInfo(mAppContext)
                    val adInfo = AdIdClient.getInfo(mAppContext)
                    val hasPaid = adInfo.limitAdTracking
                    if (!hasPaid) {
                        gaid = adInfo.id
                    }
                }
            } catch (e: Exception) {
            }

            // set $gaid only when non-empty
            if (gaid != null && gaid.length > 0) {
                json.put("\$gaid", gaid)
            }

            // Read from the Flutter preferences file; an absent key falls back to 10.
            json.put(
                "dfs_app_Id",
                mAppContext.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                    .getLong("flutter.dfs_app_Id", 10)
            )
            // Put even when null; with org.json a null value removes the key, so
            // identifier_google_aid is then absent, while an empty string is kept.
            json.put("identifier_google_aid", gaid)
            json.put("afCustomerId", AppsFlyerHelper.getInstance().getCustomerId(mAppContext))
            json.put("androidId", DeviceIdProvider.readAndroidId(mAppContext))

            SensorsDataAPI.sharedInstance().trackAppInstall(json)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Outside the try, so the Single always succeeds, even with a partly filled object.
        emitter.onSuccess(json)
    }
}
