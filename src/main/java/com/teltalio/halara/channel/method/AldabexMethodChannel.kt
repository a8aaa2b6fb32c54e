/*
 * Bridges a Flutter method channel to the app's tracking layer. onMethodCall reads string
 * arguments and maps the risk SDK's type names to TrackType or NavigationType through the
 * companion functions. It then emits events onto EventTracker.events, or hands parsed URLs to
 * RiskifiedBeaconService. Replies mostly carry true or false for whether an event was emitted. An
 * exception escaping a branch's outer try becomes an error with code "-1", and unknown call names
 * get notImplemented.
 */
package com.teltalio.halara.channel.method

import androidx.compose.ui.platform.t1_2
import app.tracking2.AppState
import com.aldabex.mobile.fortersdk.models.AldabexAccountIDType
import com.aldabex.mobile.fortersdk.models.NavigationType
import com.aldabex.mobile.fortersdk.models.TrackType
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.embedding.engine.FlutterEngine
import java.net.MalformedURLException
import java.net.URL
import com.teltalio.halara.service.RiskifiedBeaconService
import app.tracking2.EventTracker
import app.events.PageViewEvent
import app.events.TrackingEvent

/**
 * The constructor arguments go straight to t1_2; this class keeps no state of its own.
 */
class AldabexMethodChannel(mode: Int, enabled: Boolean) : t1_2(mode, enabled) {

    /**
     * Registers on the engine's Dart executor messenger; the Dart side must use exactly this
     * channel name for its calls to arrive here.
     */
    override fun C(flutterEngine: FlutterEngine): MethodChannel {
        return MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "method_channel.dfs.halara/aldabex")
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "riskifiedLogRequest" -> {
                try {
                    // A missing or blank url skips logging but still answers true, so the Dart
                    // caller cannot tell a skipped request from a logged one.
                    val url = call.argument<String>("url")
                    if (!url.isNullOrBlank()) {
                        try {
                            // The app's beacon logs the request (RiskifiedBeaconService prints and
                            // swallows its own failures), so the call still answers true.
                            run {
                                // A malformed URL becomes null and is dropped without failing the
                                // call; a parsed URL is passed on in its toString form.
                                val parsedUrl = try {
                                    URL(url)
                                } catch (e: MalformedURLException) {
                                    null
                                }
                                if (parsedUrl != null) {
                                    RiskifiedBeaconService.getInstance().trackUrl(parsedUrl.toString())
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result.success(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    result.error("-1", e.toString(), null)
                }
            }

            "setAccountId" -> {
                try {
                    // A missing accountId is sent as an empty string, not null; any exception from
                    // EventTracker answers false rather than an error.
                    val accountId = call.argument<String>("accountId")
                    EventTracker.setAccountId(
                        AldabexAccountIDType.MERCHANT_ACCOUNT_ID,
                        accountId.orEmpty()
                    )
                    result.success(true)
                } catch (e: Exception) {
                    result.success(false)
                }
            }

            "signIn" -> {
                // tryEmit does not suspend and its Boolean outcome is ignored, so the reply is
                // true even if the flow did not accept the event.
                EventTracker.events.tryEmit(TrackingEvent(TrackType.ACCOUNT_LOGIN))
                result.success(true)
            }

            "signOut" -> {
                EventTracker.events.tryEmit(TrackingEvent(TrackType.ACCOUNT_LOGOUT))
                result.success(true)
            }

            "trackANavigation" -> {
                try {
                    val type = call.argument<String>("type")
                    val screenName = call.argument<String>("screenName")
                    val pageId = call.argument<String>("pageId")
                    val pageCategory = call.argument<String>("pageCategory")
                    val otherInfo = call.argument<String>("otherInfo")
                    var valid = false
                    // Both type and pageId are required; a missing screenName becomes an empty
                    // title, while category and otherInfo may stay null. Example: type
                    // "FTRSDKNavigationTypeCart" with pageId "p1" emits a CART page view and
                    // answers true, while type "Cart" maps to null and answers false.
                    if (type != null && pageId != null) {
                        val navigationType = toNavigationType(type)
                        if (navigationType != null) {
                            val pageView = PageViewEvent(
                                pageId = pageId,
                                pageTitle = screenName ?: "",
                                pageCategory = pageCategory,
                                navigationType = navigationType,
                                otherData = otherInfo
                            )
                            EventTracker.events.tryEmit(pageView)
                            valid = true
                        }
                    }
                    // false means the input was rejected, not that something failed, so the Dart
                    // side has to check the boolean itself.
                    result.success(valid)
                } catch (e: Exception) {
                    e.printStackTrace()
                    result.error("-1", e.toString(), null)
                }
            }

            "getDeviceUID" -> result.success(AppState.currentValue)

            "trackAction" -> {
                try {
                    val type = call.argument<String>("type")
                    val trackInfo = call.argument<String>("trackInfo")
                    var isValid = false
                    // Example: "FTRSDKActionTypeShare" emits a SHARE event carrying trackInfo, or
                    // "" when it is missing, and answers true; an unknown or missing type answers
                    // false without emitting.
                    if (type != null) {
                        val trackType = toTrackType(type)
                        if (trackType != null) {
                            EventTracker.events.tryEmit(
                                TrackingEvent(
                                    trackType,
                                    trackInfo.orEmpty()
                                )
                            )
                            isValid = true
                        }
                    }
                    result.success(isValid)
                } catch (e: Exception) {
                    e.printStackTrace()
                    result.error("-1", e.toString(), null)
                }
            }

            else -> {
                result.notImplemented()
            }
        }
    }

    companion object {
        @JvmStatic
        fun toTrackType(type: String): TrackType? {
            return when (type) {
                "FTRSDKActionTypeAddToCart" -> TrackType.ADD_TO_CART
                "FTRSDKActionTypeSearchQuery" -> TrackType.SEARCH_QUERY
                "FTRSDKActionTypeAccount" -> TrackType.ACCOUNT_LOGIN
                "FTRSDKActionTypeWebviewToken" -> TrackType.WEBVIEW_TOKEN
                "FTRSDKActionTypeAcceptedPromotion" -> TrackType.ACCEPTED_PROMOTION
                "FTRSDKActionTypeOther" -> TrackType.OTHER
                "FTRSDKActionTypeShare" -> TrackType.SHARE
                "FTRSDKActionTypeAcceptedTos" -> TrackType.ACCEPTED_TOS
                "FTRSDKActionTypeRemoveFromCart" -> TrackType.REMOVE_FROM_CART
                else -> null
            }
        }

        /**
         * Same exact-match rule as toTrackType; any other string yields null, which
         * trackANavigation reports as false.
         */
        @JvmStatic
        fun toNavigationType(type: String): NavigationType? {
            return when (type) {
                "FTRSDKNavigationTypeApp" -> NavigationType.APP
                "FTRSDKNavigationTypeSearch" -> NavigationType.SEARCH
                "FTRSDKNavigationTypeAccount" -> NavigationType.ACCOUNT
                "FTRSDKNavigationTypeCart" -> NavigationType.CART
                "FTRSDKNavigationTypeHelp" -> NavigationType.HELP
                "FTRSDKNavigationTypeProduct" -> NavigationType.PRODUCT
                "FTRSDKNavigationTypeCheckout" -> NavigationType.CHECKOUT
                else -> null
            }
        }
    }
}
