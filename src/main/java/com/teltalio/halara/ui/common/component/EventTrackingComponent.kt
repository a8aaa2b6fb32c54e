/*
 * Gathers install and app-open attribution when its owner is created. onCreate registers a
 * permission launcher, subscribes an AppsFlyer deep-link listener, starts an install-tracking
 * upload and asks Facebook for a deferred app link. Install tracking builds a JSONObject and
 * passes it to Sensors trackAppInstall on an RxJava io thread. It runs once from onCreate and
 * again after every permission result. The AppsFlyer and Facebook paths both end in
 * AttributionTracker.trackAttribution, each with its own source label.
 */
package com.teltalio.halara.ui.common.component

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import org.json.JSONObject
import io.reactivex.rxjava3.schedulers.Schedulers
import com.facebook.applinks.AppLinkData
import app.tracking.AppsFlyerTracker as AttributionTracker
import v4.InstallInfo

class EventTrackingComponent(
    private val context: Context,
    private val registry: ActivityResultRegistry
) : DefaultLifecycleObserver {
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registering with a LifecycleOwner must happen before the owner is STARTED, and the
        // registry drops the entry when the owner is destroyed.
        permissionLauncher = registry.register(
            "permission",
            owner,
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            this.onPermissionResult(isGranted)
        }

        subscribeDeepLinks(context)
        requestDeepLink(context)

        // The callback gets null when there is no deferred link, and only a non-null result is
        // forwarded.
        AppLinkData.fetchDeferredAppLinkData(context) {
            it?.let { this.onFacebookDeferredLink(it) }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }


    /**
     * Despite the name, this only starts the install-tracking upload.
     */
    fun requestDeepLink(context: Context) {
        trackInstallAsync(context)
    }

    fun subscribeDeepLinks(context: Context) {
        AppsFlyerLib.getInstance().subscribeForDeepLink(DeepLinkHandler(context, this))
    }

    /**
     * isGranted is ignored, so a grant and a denial both re-send the install event.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        trackInstallAsync(context)
    }

    // Callback for the Facebook Deep Linking feature
    private fun onFacebookDeferredLink(appLinkData: AppLinkData) {
        // Does nothing when the link has no target URI; the attribution URL argument is passed as
        // an empty string.
        appLinkData.targetUri?.let {
            AttributionTracker.trackAttribution(
                context,
                "",
                it.toString(),
                "fetchDeferredAppLinkData",
                "deferred facebook"
            )
        }
    }

    // Callback for the AppsFlyer Deep Linking feature
    internal class DeepLinkHandler(
        private val context: Context,
        private val component: EventTrackingComponent
    ) : DeepLinkListener {

        override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
            val deepLinkObj: DeepLink = deepLinkResult.deepLink
            // A null flag is treated as a direct open.
            val isDeferred: Boolean = deepLinkObj.isDeferred ?: false

            try {
                val deepLinkValue: String? = deepLinkObj.deepLinkValue

                // Get and assign values using getStringValue with default empty strings if null
                val httpReferrerUrl = deepLinkObj.getStringValue("attr_url") ?: ""
                val afLink = deepLinkObj.getStringValue("link") ?: ""
                val mediaSource = deepLinkObj.mediaSource ?: ""
                val attrKey = deepLinkObj.getStringValue("attr_key") ?: ""

                // Stores the key with the media source only when attr_key is present; the media
                // source may be empty.
                if (attrKey.isNotEmpty()) {
                    AttributionTracker.write(context, attrKey, mediaSource)
                }

                // Example: a deferred link with deep_link_value "x" passes "x" and "deferred
                // onelink". A direct open without a value passes attr_url and the media source as
                // the label.
                component.handleAppOpenAttribution(
                    afLink,
                    deepLinkValue ?: httpReferrerUrl,
                    if (isDeferred) {
                        "deferred onelink"
                    } else {
                        mediaSource
                    }
                )
            } catch (e: Exception) {
                // Any failure while reading the link or tracking it is only logged.
                Log.d(
                    "New AppsFlyer Tag",
                    "There's been an error: $e"
                )
            }

        }

    }

    /**
     * Fire and forget: the subscription has no callbacks and its Disposable is discarded, so the
     * work runs on an io thread with no result delivered.
     */
    fun trackInstallAsync(context: Context) {
        Single.create<JSONObject> { emitter ->
            trackInstallAttribution(context, emitter)
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }

    // Install Attribution
    // Send the install attribution track to Sensors
    private fun trackInstallAttribution(context: Context, emitter: SingleEmitter<JSONObject>) {
        // Returned to the emitter even after an exception, holding only the fields added before
        // the failure.
        var jsonObject = JSONObject()
        try {
            val downloadChannel =
                InstallInfo.getDownloadChannel(context, "CHANNEL_NAME", "GooglePlay")
            jsonObject.put("DownloadChannel", downloadChannel)

            val identifier = InstallInfo.getInstallId(context)
            // "$gaid" is added only for a non-empty id. identifier_google_aid below is put
            // unconditionally, and org.json's put with a null value removes that key.
            if (!identifier.isNullOrEmpty()) {
                jsonObject.put("\$gaid", identifier)
            }
            val sharedPreferences =
                context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
            // Read as a Long; 10 is used when the key is absent.
            val dfsAppId = sharedPreferences.getLong("flutter.dfs_app_Id", 10L)
            jsonObject.put("dfs_app_Id", dfsAppId)
            jsonObject.put("identifier_google_aid", identifier)
            val mInstance = SensorsDataAPI.sharedInstance()
            mInstance.trackAppInstall(jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Called after the try block, so the Single succeeds on every path.
        emitter.onSuccess(jsonObject)
    }

    fun handleAppOpenAttribution(
        appsflyerLink: String,
        attrUrl: String?,
        dpSource: String,
    ) {
        try {
            val afUri = Uri.parse(appsflyerLink)
            // Tracks when the link's host passes InstallInfo.isDirectLinkHost or attrUrl is not
            // blank. Example: an empty link parses to a null host, so it is tracked only when
            // attrUrl has text.
            if ((!afUri.host.isNullOrEmpty() && InstallInfo.isDirectLinkHost(afUri.host)) || !attrUrl.isNullOrBlank()
            ) {
                AttributionTracker.trackAttribution(
                    context,
                    attrUrl ?: "",
                    appsflyerLink,
                    "onAppOpenAttribution",
                    dpSource
                )
            }

        } catch (e: Exception) {
            // Parse and tracking failures are only logged.
            Log.e("New AppsFlyer Tag", e.toString())
        }
    }
}
