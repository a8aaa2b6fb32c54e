// Stand-in for TikTok's OpenSDK sign-in (not served): the request the app builds, the choice of how
// to authorize, and the PKCE challenge. It signs no one in; the app starts the TikTok app or the
// browser with what it holds.
package com.tiktok.open.sdk.auth

class AuthRequest(
    val clientKey: String,
    val scope: String,
    val redirectUri: String,
    val codeVerifier: String,
    val state: String? = null,
    val language: String? = null,
    val autoAuthDisabled: Boolean = false,
) {
    /** Validates the request: every required field is set. */
    fun a(): Boolean = clientKey.isNotBlank() && scope.isNotBlank() && redirectUri.isNotBlank() && codeVerifier.isNotBlank()
}

class AuthApi {
    enum class AuthMethod { TikTokApp, ChromeTab }
}
