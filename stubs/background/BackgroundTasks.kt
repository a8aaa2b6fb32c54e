// Stand-in for the Facebook SDK's deferred app-link fetch under a shrunk name (MultiTask's
// default kind); hands on to the served AppLinkData.
package background

import android.content.Context
import com.facebook.applinks.AppLinkData
import com.it_nomads.fluttersecurestorage.ciphers.c_2

object BackgroundTasks {
    @JvmStatic
    fun execute(context: Context, applicationId: String, handler: c_2) =
        AppLinkData.fetchDeferredAppLinkData(context, applicationId, handler)
}
