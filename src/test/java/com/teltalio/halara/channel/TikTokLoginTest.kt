package com.teltalio.halara.channel

import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.Uri
import android.util.Base64
import com.teltalio.halara.MainActivity
import com.teltalio.halara.callFromDart
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** method-channel.dfs.halara/tiktok-login: the browser sign-in and the redirect that answers it. */
@RunWith(RobolectricTestRunner::class)
class TikTokLoginTest {
    private val channel = "method-channel.dfs.halara/tiktok-login"
    private val redirect = "https://applink.example/tiktok/login/result"

    @Test
    fun loginOpensTheAuthorizePageAndTheRedirectAnswersIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The app's signing certificate, which Android gives every installed app.
        val signingInfo = ReflectionHelpers.callConstructor(SigningInfo::class.java)
        shadowOf(signingInfo).setSignatures(arrayOf(Signature("0a0b")))
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).signingInfo = signingInfo

        val reply = activity.callFromDart(channel, "onLogin")
        assertEquals("unanswered", reply.value)
        val page = shadowOf(activity).nextStartedActivity.data!!
        assertEquals("www.tiktok.com", page.host)
        assertEquals("/v2/auth/authorize", page.path)
        assertEquals("YOUR_TIKTOK_CLIENT_KEY", page.getQueryParameter("client_key"))
        assertEquals(redirect, page.getQueryParameter("redirect_uri"))
        val verifier = activity.tiktokChannel.value.codeVerifier
        val challenge = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        assertEquals(challenge, page.getQueryParameter("code_challenge"))
        val packageHash = MessageDigest.getInstance("SHA-256").digest(activity.packageName.toByteArray())
        assertEquals(packageHash.joinToString("") { "%02x".format(it) }, page.getQueryParameter("app_identity"))
        val certificateHash = MessageDigest.getInstance("SHA-256").digest(byteArrayOf(0x0a, 0x0b))
        assertEquals(certificateHash.joinToString("") { "%02x".format(it) }, page.getQueryParameter("certificate"))

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("$redirect?code=c-1&state=s&scopes=user.info.basic")))
        assertEquals(mapOf("authCode" to "c-1", "codeVerifier" to verifier, "state" to "s", "grantedPermissions" to "user.info.basic"), reply.value)

        val denied = activity.callFromDart(channel, "onLogin")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("$redirect?error=access_denied&error_description=cancelled")))
        assertEquals("access_denied", denied.value)
        assertEquals("cancelled", denied.errorMessage)

        // A new login while one waits answers the waiting one; the redirect answers the new one.
        val superseded = activity.callFromDart(channel, "onLogin")
        val latest = activity.callFromDart(channel, "onLogin")
        assertEquals("CANCELLED", superseded.value)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("$redirect?code=c-2&state=s")))
        assertEquals("c-2", (latest.value as Map<*, *>)["authCode"])
    }
}
