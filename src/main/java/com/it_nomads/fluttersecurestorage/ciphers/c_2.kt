package com.it_nomads.fluttersecurestorage.ciphers

import app.tracking.AppsFlyerTracker
import com.facebook.applinks.AppLinkData

/** The Facebook deferred app link's handler (kind 7): its target goes to Dart as "deferred facebook". */
class c_2(private val kind: Int) : AppLinkData.CompletionHandler {
    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        val target = appLinkData?.targetUri ?: return
        AppsFlyerTracker.getInstance().trackDeepLink("", target.toString(), "deferred facebook")
    }
}
