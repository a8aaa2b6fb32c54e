package v4

import android.content.Context
import android.content.pm.PackageManager
import com.teltalio.halara.utils.DeviceIdProvider
import com.teltalio.halara.utils.DomainAllowlist
import kotlinx.coroutines.runBlocking

/** What install attribution reports: the download channel, the ad id and the app's own link hosts. */
object InstallInfo {
    /** The manifest meta-data [key] of the application, or [default] when it has none. */
    @JvmStatic
    fun getDownloadChannel(context: Context, key: String, default: String): String = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(key) ?: default
    } catch (e: PackageManager.NameNotFoundException) {
        default
    }

    /** The Google advertising id; blocks, so call it off the main thread. */
    @JvmStatic
    fun getInstallId(context: Context): String? =
        runBlocking { DeviceIdProvider.builder().getGoogleAdvertisingId(context) }

    @JvmStatic
    fun isDirectLinkHost(host: String?): Boolean = host != null && host in DomainAllowlist.allowedDomains
}
