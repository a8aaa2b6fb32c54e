/*
 * Runs the native side of share requests from Dart through one process-wide instance. isInstalled
 * turns the Dart `platform` string into a SocialShareChannel through a lazily built name map, then
 * asks PackageManager about that channel's package. share reads the call's arguments into
 * ShareArgs and picks a handler for the channel. It checks that the app is installed before
 * sharing and replies to Dart with a result code, not an error.
 */
package app.social

import android.content.Context
import android.content.pm.PackageManager
import app.share.ChannelShareHandler
import app.share.PresetChannelHandler
import app.model.ShareArgs
import com.teltalio.plugin.social_share.SocialShareResult
import com.teltalio.plugin.social_share.data.SocialShareChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class SocialShareManager {
    companion object {
        @JvmStatic
        private val instanceHolder = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SocialShareManager()
        }

        fun instance(): SocialShareManager {
            return instanceHolder.value
        }
    }

    /**
     * Keys are the channels' app labels that Dart sends as `platform` ("facebook", "whatsApp"...),
     * so lookups are case-sensitive.
     */
    private val channelsByName: MutableMap<String, SocialShareChannel> by lazy {
        // The map is filled once, on the first lookup; if two channels had the same app label, the
        // later one in values() order would replace the earlier.
        mutableMapOf<String, SocialShareChannel>().also { channelsByName ->
            SocialShareChannel
                .values()
                .iterator()
                .forEach { channel ->
                    channelsByName[channel.app] = channel
                }
        }
    }

    /**
     * An app counts as installed when its launch intent resolves to at least one activity.
     */
    fun isInstalled(context: Context, channel: String): Boolean {
        // An unknown or differently cased label answers false instead of failing.
        val socialChannel = channelsByName[channel] ?: return false
        val packageManager = context.packageManager
        val launchIntent = packageManager.getLaunchIntentForPackage(socialChannel.pkgName) ?: return false
        return packageManager.queryIntentActivities(launchIntent, PackageManager.MATCH_ALL).isNotEmpty()
    }

    fun share(
        context: Context,
        channel: SocialShareChannel,
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        // Each field comes from the named Dart argument, and a missing argument reads as null, so
        // ShareArgs gets whatever subset Dart sent.
        val args = ShareArgs(
            title = call.argument("title"),
            desc = call.argument("desc"),
            text = call.argument("content"),
            imagePath = call.argument("imageUrl"),
            url = call.argument("contentUrl"),
            hashtag = call.argument("tag"),
            shareType = call.argument("facebookShareType"),
        )

        val shareResult: SocialShareResult = when (channel) {
            SocialShareChannel.Facebook -> {
                PresetChannelHandler(type = 0)
            }
            SocialShareChannel.Twitter -> {
                PresetChannelHandler(type = 2)
            }
            SocialShareChannel.Instagram -> {
                PresetChannelHandler(type = 1)
            }
            SocialShareChannel.Messenger,
            SocialShareChannel.WhatsApp -> {
                ChannelShareHandler(channel = channel)
            }
        }.let { handler ->
            when {
                // Installation is checked first, so a missing app yields Failure without a share
                // attempt; otherwise the handler's boolean picks Success or Failure.
                !handler.isInstalled(context) -> {
                    SocialShareResult.Failure
                }
                handler.share(context, args = args) -> {
                    SocialShareResult.Success
                }
                else -> {
                    SocialShareResult.Failure
                }
            }
        } ?: SocialShareResult.NotSupport

        // Every outcome, failures included, goes back through success as a code, so Dart sees no
        // platform error from this path.
        result.success(shareResult.code)
    }
}
