/*
 * Serves Flutter method-channel calls for social sharing. It answers whether a target app is
 * installed, and it builds ShareContent from the call arguments and hands it to the route chosen
 * for a channel. Channels are looked up by their app string. Every path answers the result with a
 * boolean or a numeric code. One shared instance is exposed through the companion.
 */
package com.teltalio.plugin.social_share

import android.content.Context
import com.teltalio.plugin.social_share.data.SocialShareChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlin.LazyThreadSafetyMode
import w4.ShareRouter
import x4.ShareContent
import z4.AppInstallChecker

class SocialShareManager {
	/**
	 * Built on first access; if two channels shared an app string, the later entry would win.
	 */
	val socialShareEnumMap: Map<String, SocialShareChannel> by lazy {
		mapOf(
			SocialShareChannel.Facebook.app to SocialShareChannel.Facebook,
			SocialShareChannel.WhatsApp.app to SocialShareChannel.WhatsApp,
			SocialShareChannel.Twitter.app to SocialShareChannel.Twitter,
			SocialShareChannel.Instagram.app to SocialShareChannel.Instagram,
			SocialShareChannel.Messenger.app to SocialShareChannel.Messenger
		)
	}

	fun checkAppInstalled(context: Context, call: MethodCall, result: MethodChannel.Result) {
		context.run {
			val platform = call.argument<String?>("platform")

			// A missing or unknown platform answers false rather than an error.
			if (null != platform && socialShareEnumMap[platform] != null) {
				result.success(AppInstallChecker.checkAppInstalled(packageManager, socialShareEnumMap[platform]!!.pkgName))
			} else {
				result.success(false)
			}
		}
	}

	fun share(context: Context, channel: SocialShareChannel, call: MethodCall, result: MethodChannel.Result) {
		val content = ShareContent(
			call.argument<String?>("title"),
			call.argument<String?>("desc"),
			call.argument<String?>("content"),
			call.argument<String?>("imageUrl"),
			call.argument<String?>("contentUrl"),
			call.argument<String?>("tag"),
			call.argument<Int?>("facebookShareType")
		)
		// A null route or a null share result falls back to NotSupport, so result.success is
		// called on every path.
		result.success(
			(ShareRouter()
				.route(channel, content)
				?.share(context, content) ?: SocialShareResult.NotSupport).code
		)
	}

	companion object {
		/**
		 * SYNCHRONIZED makes concurrent first accesses create a single manager.
		 */
		val instance: SocialShareManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { SocialShareManager() }
	}
}
