// Stand-in for the Facebook SDK's shrunk helpers: F the root view of an activity (DeferredAction
// kind 21, name only); A the install's download channel (the manifest's CHANNEL_NAME meta-data,
// GooglePlay by default), handing on to InstallInfo.
package com.facebook.appevents.internal

import android.app.Activity
import android.content.Context
import android.view.View
import v4.InstallInfo

object e_2 {
    @JvmStatic
    fun F(activity: Activity?): View? = activity?.window?.decorView?.rootView

    @JvmStatic
    fun A(context: Context): String = InstallInfo.getDownloadChannel(context, "CHANNEL_NAME", "GooglePlay")
}
