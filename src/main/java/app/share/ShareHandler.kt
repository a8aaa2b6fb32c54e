package app.share

import android.content.Context
import app.model.ShareArgs

/** Shares to one target app: [isInstalled] tells whether it is there, [share] starts the share. */
abstract class ShareHandler {
    abstract fun isInstalled(context: Context): Boolean

    abstract fun share(context: Context, args: ShareArgs): Boolean
}
