// Stand-in for TikTok's OpenSDK PKCE helper (not served): the S256 code challenge of a verifier,
// i.e. base64url(SHA-256(verifier)) without padding.
package com.tiktok.open.sdk.auth.utils

import android.util.Base64
import java.security.MessageDigest

object a_2 {
    @JvmStatic
    fun a(codeVerifier: String): String =
        Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII)),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
}
