/*
 * Backs the url_launcher Android platform calls and also acts as an event dispatcher and a state
 * holder, reusing three untyped fields. canLaunchUrl needs a ContextHolder in source, openUrlInApp
 * needs an Activity in target, dispatchEvent needs the handler, item and context from the
 * three-argument constructor, and updateState needs the button-banner state from the no-argument
 * constructor. setUp registers or clears five Flutter message channels that route calls to a
 * launcher.
 */
package app.launcher

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import app.context.ContextHolder
import app.events.EventHandler
import app.events.Item
import app.events.ItemContext
import app.events.ItemEvent
import app.events.ItemVariant
import app.events.ItemVariantEvent
import app.init2.ServiceFactory
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugins.urllauncher.Messages.FlutterError
import io.flutter.plugins.urllauncher.WebViewActivity
import java.util.Locale

// The three fields hold different objects depending on which constructor and methods are used.
class UrlLauncher {
    var listener: Any? = null
    var source: Any? = null
    var target: Any? = null

    /**
     * Stores factories for kinds 22 and 23, both of which return Unit when invoked, plus an
     * initial button-banner state that updateState later replaces.
     */
    constructor() {
        listener = ServiceFactory(22)
        source = ServiceFactory(23)
        target = zendesk.ui.android.common.buttonbanner.b_2(null, "", false, null, null, null, null, null, false)
    }

    /**
     * Only this constructor fills the fields the way dispatchEvent casts them.
     */
    constructor(handler: EventHandler, item: Item, context: ItemContext) {
        this.listener = handler
        this.source = item
        this.target = context
    }

    /**
     * Leaves all three fields null; the argument is not stored.
     */
    constructor(variant: Int)

    fun canLaunchUrl(url: String): Boolean {
        val intent = Intent("android.intent.action.VIEW")
        intent.setData(Uri.parse(url))
        val componentName: ComponentName? =
            intent.resolveActivity((source as ContextHolder).context.packageManager)
        val shortName: String? = componentName?.toShortString()
        // No resolving activity means no app can open the URL.
        if (shortName == null) {
            return false
        }
        // A match on the system fallback placeholder also counts as not launchable, so an intent
        // resolving to com.android.fallback/.Fallback returns false.
        return "{com.android.fallback/com.android.fallback.Fallback}" != shortName
    }

    fun openUrlInApp(
        url: String,
        allowCustomTab: Boolean,
        webViewOptions: zi.d_2,
        browserOptions: zi.a_2
    ): Boolean {
        // Throws NO_ACTIVITY when target is null; a non-null value that is not an Activity throws
        // ClassCastException instead.
        if ((target as Activity?) == null) {
            throw FlutterError("NO_ACTIVITY", "Launching a URL requires a foreground activity.", null)
        }
        // The headers bundle is built once and attached to whichever intent ends up launched.
        val headersBundle = extractBundle(webViewOptions.c)
        if (allowCustomTab) {
            // Custom tabs are only used when every header is one of these; otherwise the web view is used.
            var customTabsAllowed = true
            // Keys are compared in lower case, so a Content-Type header still permits a custom
            // tab, while an Authorization header forces the web view.
            for (key in webViewOptions.c.keys as Set<String>) {
                when (key.lowercase(Locale.US)) {
                    "accept", "content-language", "content-type", "accept-language" -> continue
                    else -> {
                        customTabsAllowed = false
                        break
                    }
                }
            }
            if (customTabsAllowed) {
                val uri = Uri.parse(url)
                val launchingActivity = target as Activity
                val customTabsBuilder = CustomTabsIntent.Builder()
                // The flag becomes the integer 1 or 0 that the custom-tabs title-visibility extra
                // expects.
                val titleVisibility = if (browserOptions.a) 1 else 0
                val customTabsIntent = customTabsBuilder.build()
                customTabsIntent.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", titleVisibility)
                // Headers travel in the same browser-headers extra that the web view intent
                // carries.
                customTabsIntent.intent.putExtra("com.android.browser.headers", headersBundle)
                // If no activity can handle the custom-tab intent, control drops to the web view
                // path instead of failing.
                try {
                    customTabsIntent.launchUrl(launchingActivity, uri)
                    return true
                } catch (e: ActivityNotFoundException) {
                    // Fall back to the web view below.
                }
            }
        }
        // Reached when custom tabs are not allowed, a header rules them out, or launching the tab
        // threw.
        val activity = target as Activity
        val enableJavaScript = webViewOptions.a
        val enableDomStorage = webViewOptions.b
        val intent = Intent(activity, WebViewActivity::class.java).putExtra("url", url)
            .putExtra("enableJavaScript", enableJavaScript).putExtra("enableDomStorage", enableDomStorage)
            .putExtra("com.android.browser.headers", headersBundle)
        // A missing web view activity yields false rather than an exception.
        try {
            (target as Activity).startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            return false
        }
        return true
    }

    /**
     * Wraps the item in ItemVariantEvent when it is an ItemVariant, otherwise in ItemEvent,
     * converting the context value through the same helper in both cases.
     */
    fun dispatchEvent() {
        val item = source as Item
        val isVariant = item is ItemVariant
        val context = target as ItemContext
        val handler = listener as EventHandler
        if (isVariant) {
            handler.onEvent(
                ItemVariantEvent(
                    item as ItemVariant,
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.w(context.value)
                )
            )
        } else {
            handler.onEvent(
                ItemEvent(item, androidx.privacysandbox.ads.adservices.java.internal.a_2.w(context.value))
            )
        }
    }

    /**
     * The function's result replaces the held state; target must already hold a button-banner
     * state or the cast throws.
     */
    fun updateState(
        stateUpdate: (zendesk.ui.android.common.buttonbanner.b_2) -> zendesk.ui.android.common.buttonbanner.b_2
    ) {
        target = stateUpdate.invoke(target as zendesk.ui.android.common.buttonbanner.b_2)
    }

    companion object {
        @JvmStatic
        fun extractBundle(headersMap: Map<*, *>): Bundle {
            val bundle = Bundle()
            for (key in headersMap.keys as Set<String>) {
                bundle.putString(key, headersMap[key] as String?)
            }
            return bundle
        }

        /**
         * Each of the five UrlLauncherApi channels gets a handler built from the launcher and an
         * index from 0 to 4 in channel order; a null launcher clears all five handlers.
         */
        @JvmStatic
        fun setUp(messenger: BinaryMessenger, launcher: UrlLauncher?) {
            val codec = zi.c_2.d
            val canLaunchUrlChannel = BasicMessageChannel(
                messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.canLaunchUrl", codec, null
            )
            if (launcher != null) {
                canLaunchUrlChannel.setMessageHandler(zi.b_2(launcher, 0))
            } else {
                canLaunchUrlChannel.setMessageHandler(null)
            }
            val launchUrlChannel = BasicMessageChannel(
                messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.launchUrl", codec, null
            )
            if (launcher != null) {
                launchUrlChannel.setMessageHandler(zi.b_2(launcher, 1))
            } else {
                launchUrlChannel.setMessageHandler(null)
            }
            val openUrlInAppChannel = BasicMessageChannel(
                messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.openUrlInApp", codec, null
            )
            if (launcher != null) {
                openUrlInAppChannel.setMessageHandler(zi.b_2(launcher, 2))
            } else {
                openUrlInAppChannel.setMessageHandler(null)
            }
            val supportsCustomTabsChannel = BasicMessageChannel(
                messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.supportsCustomTabs", codec, null
            )
            if (launcher != null) {
                supportsCustomTabsChannel.setMessageHandler(zi.b_2(launcher, 3))
            } else {
                supportsCustomTabsChannel.setMessageHandler(null)
            }
            val closeWebViewChannel = BasicMessageChannel(
                messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.closeWebView", codec, null
            )
            if (launcher != null) {
                closeWebViewChannel.setMessageHandler(zi.b_2(launcher, 4))
            } else {
                closeWebViewChannel.setMessageHandler(null)
            }
        }
    }
}
