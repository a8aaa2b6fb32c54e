// Stand-in for the Facebook SDK's shrunk helpers: F the root view of an activity (DeferredAction
// kind 21, name only); A the install's download channel (the manifest's CHANNEL_NAME meta-data,
// GooglePlay by default), handing on to InstallInfo; and the hooks a fetch
// (TaggedWrapper.fetchResponse) runs on its connection before sending (S) and once answered (R),
// which the SDK's subclasses fill in.
package com.facebook.appevents.internal

import android.app.Activity
import android.content.Context
import android.view.View
import javax.net.ssl.HttpsURLConnection
import v4.InstallInfo

open class e_2 {
    open fun S(connection: HttpsURLConnection) {}

    open fun R(connection: HttpsURLConnection) {}

    companion object {
        @JvmStatic
        fun F(activity: Activity?): View? = activity?.window?.decorView?.rootView

        @JvmStatic
        fun A(context: Context): String = InstallInfo.getDownloadChannel(context, "CHANNEL_NAME", "GooglePlay")
    }
}
