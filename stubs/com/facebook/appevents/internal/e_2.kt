// Stand-in for a shrunk install-info helper (A: the download channel from the manifest's
// CHANNEL_NAME meta-data, GooglePlay by default), handing on to InstallInfo.
package com.facebook.appevents.internal

import android.content.Context
import v4.InstallInfo

open class e_2 {
    companion object {
        @JvmStatic
        fun A(context: Context): String = InstallInfo.getDownloadChannel(context, "CHANNEL_NAME", "GooglePlay")
    }
}
