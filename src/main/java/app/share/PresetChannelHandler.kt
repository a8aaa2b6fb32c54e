/*
 * Shares to one of three fixed channels picked by the integer type, using the same launch-intent
 * check as ChannelShareHandler to tell whether the target app is installed. share branches on
 * type: Facebook goes through shareLinkToFacebook and the SDK's ShareDialog, Instagram sends a
 * local image as a FileProvider content URI, and Twitter opens a tweet-composing web URL. Missing
 * input or a failed activity launch yields false.
 */
package app.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.FileProvider
import app.model.ShareArgs
import com.teltalio.plugin.social_share.data.SocialShareChannel
import com.teltalio.plugin.social_share.model.FacebookShareType
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import java.io.File
import java.net.URLEncoder

/**
 * Shares to a preset channel: 0 is Facebook, 1 is Instagram, any other type is Twitter.
 */
class PresetChannelHandler(@JvmField val type: Int) : ShareHandler() {
    override fun isInstalled(context: Context): Boolean {
        // Type 0 maps to Facebook, 1 to Instagram, and any other value, such as 5 or -1, to
        // Twitter, matching the branches of share.
        val packName = when (type) {
            0 -> SocialShareChannel.Facebook.pkgName
            1 -> SocialShareChannel.Instagram.pkgName
            else -> SocialShareChannel.Twitter.pkgName
        }
        val packManager = context.packageManager
        val launchIntent = packManager.getLaunchIntentForPackage(packName)
        if (launchIntent != null) {
            val list = packManager.queryIntentActivities(
                launchIntent,
                PackageManager.MATCH_ALL
            )
            return list.isNotEmpty()
        }
        return false
    }


    override fun share(context: Context, args: ShareArgs): Boolean = when (type) {
        0 -> {
            // ShareDialog needs an Activity, so any other context fails the Facebook share at
            // once.
            if (context is Activity) {
                // A null shareType defaults to text, and every share type, known or not, ends in
                // the same link share, so only args.url decides success.
                val shareType = args.shareType ?: FacebookShareType.Text.type
                when (shareType) {
                    FacebookShareType.Text.type -> {
                        shareLinkToFacebook(context, args)
                    }
                    FacebookShareType.Image.type -> {
                        // Images are shared as a link as well
                        shareLinkToFacebook(context, args)
                    }
                    else -> {
                        shareLinkToFacebook(context, args)
                    }
                }
            } else {
                false
            }
        }
        1 -> {
            val imgPath = args.imagePath
            // Instagram needs an image, so a null, empty or whitespace-only path returns false
            // before any intent is built.
            if (imgPath.isNullOrBlank()) {
                false
            } else {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/*"
                val file = File(imgPath)
                // Turns the file path into a content URI through the FileProvider authority, since
                // other apps can't be handed a raw file path.
                val imageUri = FileProvider.getUriForFile(
                    context,
                    "com.teltalio.halara.fileprovider",
                    file
                )
                intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                // Adds the flag that lets the receiving app read that content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setPackage(SocialShareChannel.Instagram.pkgName)
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                try {
                    context.startActivity(intent)
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
        }
        else -> {
            val text = args.text
            // Proceeds if either text or an image path is present, though only the text is sent;
            // when text is null, an empty string is encoded.
            if (text.isNullOrBlank() && args.imagePath.isNullOrBlank()) {
                false
            } else {
                val tweetIntent = Intent()
                tweetIntent.putExtra(Intent.EXTRA_TEXT, text)
                tweetIntent.action = Intent.ACTION_VIEW
                var textEncoded: String? = null
                try {
                    // URLEncoder uses form encoding, so the text "a b&c" becomes "a+b%26c" in the
                    // query.
                    textEncoded = URLEncoder.encode(text ?: "", "UTF-8")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val url = "https://twitter.com/intent/tweet?text=$textEncoded"
                val uri = Uri.parse(url)
                tweetIntent.data = uri
                if (context !is Activity) {
                    tweetIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                try {
                    context.startActivity(tweetIntent)
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
        }
    }


    companion object {
        @JvmStatic
        fun shareLinkToFacebook(activity: Activity, args: ShareArgs): Boolean {
            // Without a URL there is nothing to share; the title becomes the quote, and a missing
            // hashtag falls back to a fixed default.
            return if (args.url.isNullOrEmpty()) {
                false
            } else {
                try {
                    val shareContent = ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(args.url))
                        .setQuote(args.title)
                        .setShareHashtag(ShareHashtag.Builder()
                            .setHashtag(args.hashtag ?: "ExampleShop")
                            .build())
                        .build()
                    // The inner catch covers dialog failures and the outer one covers builder
                    // failures; both print the trace and return false.
                    try {
                        ShareDialog(activity).show(shareContent)
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
        }
    }
}
