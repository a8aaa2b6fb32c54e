/*
 * Shares plain text to the app whose package name comes from the given SocialShareChannel.
 * isInstalled and share both work from that package name, and share returns whether an activity
 * was started.
 */
package app.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.model.ShareArgs
import com.teltalio.plugin.social_share.data.SocialShareChannel

class ChannelShareHandler(@JvmField val channel: SocialShareChannel) : ShareHandler() {
    override fun isInstalled(context: Context): Boolean {
        val packName = channel.pkgName
        val packManager = context.packageManager
        val launchIntent = packManager.getLaunchIntentForPackage(packName)
        // Null means the package has no launcher activity, which counts as not installed;
        // otherwise the intent must resolve to at least one activity.
        if (launchIntent != null) {
            val list = packManager.queryIntentActivities(
                launchIntent,
                PackageManager.MATCH_ALL
            )
            return list.isNotEmpty()
        }
        return false
    }

    override fun share(context: Context, args: ShareArgs): Boolean {
        val text = args.text
        return text != null && text.isNotEmpty() && run {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.setPackage(channel.pkgName)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            // Starting an activity from a non-Activity context needs a new task, or Android
            // refuses the launch.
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
}
