// Stand-in for the Facebook SDK's shrunk AppLinkData background task (kind 22: fetch the deferred
// app link of [applicationId] and hand it to the completion handler), handing on to the served
// AppLinkData.
package tasks

import android.content.Context
import com.facebook.applinks.AppLinkData

class BackgroundTask(
    val kind: Int,
    val context: Context,
    val applicationId: String?,
    val handler: AppLinkData.CompletionHandler,
    val flag: Boolean,
) : Runnable {
    override fun run() {
        AppLinkData.fetchDeferredAppLinkData(context, applicationId, handler)
    }
}
