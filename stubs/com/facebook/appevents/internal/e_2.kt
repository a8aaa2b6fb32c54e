// Stand-in for the Facebook SDK's shrunk helper class: the root view of an activity (DeferredAction
// kind 21, name only), and the hooks a fetch (TaggedWrapper.fetchResponse) runs on its connection
// before sending (S) and once answered (R), which the SDK's subclasses fill in.
package com.facebook.appevents.internal

import android.app.Activity
import android.view.View
import javax.net.ssl.HttpsURLConnection

open class e_2 {
    open fun S(connection: HttpsURLConnection) {}

    open fun R(connection: HttpsURLConnection) {}

    companion object {
        @JvmStatic
        fun F(activity: Activity?): View? = activity?.window?.decorView?.rootView
    }
}
