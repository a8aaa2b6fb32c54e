// Stand-in for TikTok's OpenSDK app list (not served): the TikTok apps that can authorize
// (0 = TikTok, 1 = TikTok in its other regional package) and the signing certificate each must
// carry. The certificates are configuration this build does not have, so no installed app matches
// until they are filled in, and sign-in goes through the browser.
package tiktokapps

import android.content.Context

class TikTokAppInfo(val context: Context, index: Int) {
    val packageName: String = PACKAGES.getOrElse(index) { "" }

    /** The expected signing certificate as Signature.toCharsString() gives it. */
    val signature: String = SIGNATURES.getOrElse(index) { "" }

    companion object {
        private val PACKAGES = listOf("com.zhiliaoapp.musically", "com.ss.android.ugc.trill")
        private val SIGNATURES = listOf("YOUR_TIKTOK_APP_SIGNATURE", "YOUR_TIKTOK_APP_SIGNATURE")
    }
}
