// Stand-in for the Facebook login SDK's LoginButton under its shrunk members (DispatchRunnable
// kinds 19 and 20): y the log tag, activity its host, h() shows the tooltip text.
package com.facebook.login.widget

import android.app.Activity
import android.widget.Button

open class LoginButton(val activity: Activity) : Button(activity) {
    open fun h(text: String?) {}

    companion object {
        @JvmField val y: String = "LoginButton"
    }
}
