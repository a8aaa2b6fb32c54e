/*
 * Builds a TikTok authorize URL for an AuthRequest and opens it in a Custom Tab started from the
 * held Activity. That Activity is also the Context used for the package-name hash and the
 * signing-certificate lookups. The request's own fields are added to the URL after those two
 * values.
 */
package app.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsIntent
import com.tiktok.open.sdk.auth.AuthRequest
import com.tiktok.open.sdk.auth.utils.a_2
import helpers.AppsFlyerHelper
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class AuthLauncher(val activity: Activity, variant: Int) {

    /**
     * Opens the TikTok authorization page for [request], identified by the package hash and
     * signing certificates; returns false when the request is not valid.
     */
    @Throws(PackageManager.NameNotFoundException::class, NoSuchAlgorithmException::class)
    fun launchAuth(request: AuthRequest): Boolean {
        // Returning here, before any digest or package lookup runs, means an invalid request
        // launches nothing and cannot raise either declared exception.
        if (!request.a()) {
            return false
        }
        val airborneServerClient = CustomTabsIntent.Builder().build()
        val originalContext: Context = activity
        val packageName = originalContext.packageName

        val uriBuilder = Uri.Builder()
            .scheme("https")
            .authority("www.tiktok.com")
            .path("/v2/auth/authorize")
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("sdk_name", "tiktok_sdk_auth")
            .appendQueryParameter("device_platform", "android")

        // The loop hex-encodes the 32-byte digest as two lowercase digits per byte, giving 64
        // characters. %02x on a Byte prints negatives as unsigned, so 0x0a becomes "0a" and -1
        // becomes "ff".
        val messageDigest = MessageDigest.getInstance("SHA-256")
        val localPackageName = messageDigest.digest(packageName.toByteArray())
        var appIdentity = ""
        for (byte in localPackageName) {
            appIdentity += "%02x".format(byte)
        }

        uriBuilder.appendQueryParameter("app_identity", appIdentity)
        val hashSet: ArrayList<String> = ArrayList<String>()
        val pm = originalContext.packageManager
        // From API 28, signingInfo is read. With several signers the current signers are hashed,
        // otherwise the whole certificate rotation history is. The !! throws if signingInfo is
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val signingInfo = pm.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            ).signingInfo!!
            if (signingInfo.hasMultipleSigners()) {
                signingInfo.apkContentsSigners.mapTo(hashSet) { AppsFlyerHelper.hashSignature(it) }
            } else {
                signingInfo.signingCertificateHistory.mapTo(hashSet) { AppsFlyerHelper.hashSignature(it) }
            }
        } else {
            pm.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            ).signatures!!.mapTo(hashSet) { AppsFlyerHelper.hashSignature(it) }
        }

        // Hashes are joined with commas and no trailing separator. One signer gives a single hash
        // and an empty list gives an empty value.
        uriBuilder.appendQueryParameter(
            "certificate",
            hashSet.joinToString(",")
        )

        uriBuilder.appendQueryParameter("redirect_uri", request.redirectUri)
        uriBuilder.appendQueryParameter("client_key", request.clientKey)
        request.state?.let { uriBuilder.appendQueryParameter("state", it) }
        uriBuilder.appendQueryParameter("scope", request.scope)
        // The code verifier itself never enters the URL; only the value a_2.a derives from it
        // does.
        uriBuilder.appendQueryParameter(
            "code_challenge",
            a_2.a(request.codeVerifier)
        )
        request.language?.let { uriBuilder.appendQueryParameter("lang", it) }
        airborneServerClient.launchUrl(originalContext, Uri.parse(uriBuilder.build().toString()))

        // True only means the tab was asked to open. The authorization outcome arrives later at
        // redirect_uri, where AuthResponse.fromRedirect can read it.
        return true
    }

    fun g(): Activity? {
        return activity
    }

    fun startActivityForResult(intent: Intent, requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
    }

}
