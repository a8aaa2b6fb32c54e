/*
 * Runs a TikTok OAuth login for Flutter and answers the Dart call only when the redirect comes
 * back. onLogin creates a fresh PKCE code verifier and builds an AuthRequest. It then looks for an
 * installed TikTok app whose authorize activity is exported and whose signing certificate matches
 * the expected one, and launches that activity directly with the request packed into a Bundle;
 * when no app matches, it falls back to tiktokAuth.launchAuth. The Dart result is parked in
 * pendingResult until the host activity passes the redirect intent to handleAuthResult, which
 * returns the auth code together with the verifier kept in codeVerifier.
 */
package com.teltalio.halara.channel.method

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.ui.platform.t1_2
import app.auth.AuthLauncher
import app.auth.AuthResponse
import com.tiktok.open.sdk.auth.AuthApi.AuthMethod
import com.tiktok.open.sdk.auth.AuthRequest
import io.flutter.embedding.engine.FlutterEngine
import java.security.SecureRandom
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodCall
import tiktokapps.TikTokAppInfo

/**
 * 抖音Tiktok 登录渠道
 */
class TikTokLoginMethodHandler(
    activity: Activity,
    context: Context
) : t1_2(5, false) {

    val tiktokAuth = AuthLauncher(activity, 0)
    /**
     * Overwritten on each onLogin; handleAuthResult returns this value, so it must still hold the
     * verifier of the login whose redirect arrives.
     */
    var codeVerifier = ""
    var pendingResult: MethodChannel.Result? = null

    override fun C(flutterEngine: FlutterEngine): MethodChannel {
        return MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            INSTANCE_CHANNEL
        )
    }

    override fun onMethodCall(call: MethodCall, resultCall: MethodChannel.Result) {
        when (call.method) {
            "onLogin" -> {
                // A login already waiting is answered with CANCELLED so that its Dart future
                // completes before the newer request takes the slot.
                pendingResult?.error("CANCELLED", "Superseded by a newer login request", null)
                pendingResult = null
                codeVerifier =
                    ('a'..'z').plus(('A'..'Z')).plus(('0'..'9')).let { charPool ->
                        val random = SecureRandom()
                        (1..32).map {
                            // The pool holds 26 + 26 + 10 = 62 characters, and 32 picks are made
                            // with SecureRandom, giving a 32-character verifier drawn from 62^32
                            // possibilities.
                            charPool[random.nextInt(charPool.size)]
                        }.joinToString(separator = "")
                    }
                val appRequest = AuthRequest(
                    clientKey = "YOUR_TIKTOK_CLIENT_KEY",
                    scope = "user.info.basic",
                    redirectUri = "https://applink.example/tiktok/login/result",
                    codeVerifier = codeVerifier,
                )
                // Spaces are stripped from the scope; "user.info.basic" has none, so it passes
                // through unchanged.
                val request = AuthRequest(
                    clientKey = "YOUR_TIKTOK_CLIENT_KEY",
                    scope = "user.info.basic".replace(" ",""),
                    redirectUri = "https://applink.example/tiktok/login/result",
                    codeVerifier = codeVerifier,
                )
                when (AuthMethod.TikTokApp) {
                    AuthMethod.TikTokApp -> {
                        val activity = tiktokAuth.activity
                        // 查找已安装且签名校验通过的TikTok应用
                        var matchedApp: TikTokAppInfo? = null
                        // Candidates are checked in order and the first one that passes every test
                        // wins; an empty package name means that variant is not installed.
                        for (appInfo in listOf(TikTokAppInfo(activity, 0), TikTokAppInfo(activity, 1))) {
                            if (TextUtils.isEmpty(appInfo.packageName)) {
                                continue
                            }
                            val intent = Intent()
                            intent.component = ComponentName(
                                appInfo.packageName,
                                appInfo.packageName + ".openauthorize.AwemeAuthorizedActivity"
                            )
                            val appContext = appInfo.context
                            val info = intent.resolveActivityInfo(
                                appContext.packageManager,
                                PackageManager.MATCH_DEFAULT_ONLY
                            )
                            // Unexported or missing authorize activities are skipped because
                            // another app cannot start them.
                            if (info == null || !info.exported) {
                                continue
                            }
                            val pkgName = appInfo.packageName
                            val sign = appInfo.signature
                            val packageManager = appContext.packageManager
                            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                val signingInfo = packageManager.getPackageInfo(
                                    pkgName,
                                    PackageManager.GET_SIGNING_CERTIFICATES
                                ).signingInfo!!
                                // On Android P and later, an APK with several signers is checked
                                // against its current signers; otherwise the rotation history is
                                // used, so an app signed with an older key in its history still
                                // matches.
                                if (signingInfo.hasMultipleSigners()) {
                                    signingInfo.apkContentsSigners.map { it.toCharsString() }
                                } else {
                                    signingInfo.signingCertificateHistory.map { it.toCharsString() }
                                }
                            } else {
                                packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES)
                                    .signatures!!.map { it.toCharsString() }
                            }
                            // The app is accepted only when its certificate, as a hex char string,
                            // equals the expected signature for that variant.
                            if (signatures.toSet().contains(sign)) {
                                matchedApp = appInfo
                                break
                            }
                        }
                        if (matchedApp == null) {
                            // Without a verified TikTok app, the request is handed to
                            // tiktokAuth.launchAuth instead.
                            tiktokAuth.launchAuth(request)
                        } else {
                            val packageName = matchedApp.packageName
                            if (packageName.isNotEmpty() && request.a()) {
                                val bundle = Bundle()
                                // These keys are the parameters the TikTok authorize activity
                                // reads from the launch extras; the code challenge below is
                                // computed from this login's codeVerifier, so the verifier
                                // returned later must be the same one.
                                bundle.putInt("_bytedance_params_type", 1)
                                bundle.putString("_aweme_params_caller_open_sdk_name", "TikTok-Open-Android-SDK-Auth")
                                bundle.putString("_aweme_params_caller_open_sdk_version", "2.3.0")
                                bundle.putString("_bytedance_params_client_key", request.clientKey)
                                bundle.putString("_bytedance_params_state", request.state)
                                bundle.putString("_bytedance_params_scope", request.scope)
                                bundle.putString("language", request.language)
                                bundle.putString("_bytedance_params_redirect_uri", request.redirectUri)
                                bundle.putString(
                                    "_bytedance_params_code_challenge",
                                    com.tiktok.open.sdk.auth.utils.a_2.a(request.codeVerifier)
                                )
                                bundle.putBoolean("_bytedance_params_auto_auth_disabled", request.autoAuthDisabled)
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.component = ComponentName(
                                    packageName,
                                    packageName + ".openauthorize.AwemeAuthorizedActivity"
                                )
                                intent.putExtras(bundle)
                                // Any failure to start the activity is ignored, so the parked
                                // result stays unanswered until a redirect arrives or a later
                                // onLogin cancels it.
                                try {
                                    activity.startActivityForResult(intent, 0)
                                } catch (e: Exception) {
                                    // 启动失败时忽略
                                }
                            }
                        }
                    }

                    AuthMethod.ChromeTab -> {
                        tiktokAuth.launchAuth(request)
                    }
                }
                // Parked after every path, including ones that launched nothing, so the Dart
                // future completes only through handleAuthResult or a later onLogin.
                pendingResult = resultCall
            }
        }
    }

    /**
     * Answers the parked onLogin with the result TikTok sends back to MainActivity: the redirect
     * to [REDIRECT_URI] with the code (success: the code and this login's verifier) or an error.
     * Returns false for any other intent.
     */
    fun handleAuthResult(intent: Intent?): Boolean {
        val data = intent?.data ?: return false
        // Prefix match: the redirect URI with query parameters appended, such as REDIRECT_URI
        // followed by "?code=...", is accepted.
        if (!data.toString().startsWith(REDIRECT_URI)) return false
        val response = AuthResponse.fromRedirect(data)
        // The intent is still reported as handled when no login is waiting, so the caller does not
        // process the redirect elsewhere.
        val result = pendingResult ?: return true
        pendingResult = null
        if (response.errorCode == 0) {
            result.success(
                mapOf(
                    "authCode" to response.authCode,
                    "codeVerifier" to codeVerifier,
                    "state" to response.state,
                    "grantedPermissions" to response.grantedPermissions,
                )
            )
        } else {
            // When authError is null, the numeric code is used as the error code, for example
            // errorCode -2 becomes "-2".
            result.error(response.authError ?: "${response.errorCode}", response.authErrorDescription, null)
        }
        return true
    }

    companion object {
        private const val INSTANCE_CHANNEL = "method-channel.dfs.halara/tiktok-login"
        /**
         * Must equal the redirectUri placed in the AuthRequest in onLogin, otherwise
         * handleAuthResult rejects every redirect.
         */
        private const val REDIRECT_URI = "https://applink.example/tiktok/login/result"
    }
}
