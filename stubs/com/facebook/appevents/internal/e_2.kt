// Stand-in for the Facebook SDK's shrunk view helper (DeferredAction kind 21, name only): the
// root view of an activity.
package com.facebook.appevents.internal

import android.app.Activity
import android.view.View

object e_2 {
    @JvmStatic
    fun F(activity: Activity?): View? = activity?.window?.decorView?.rootView
}
