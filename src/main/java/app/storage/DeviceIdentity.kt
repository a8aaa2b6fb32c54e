/*
 * Produces device identifiers: a resolved user id, a persisted per-install UUID and the telephony
 * IMEI. Each falls back to a substitute value or null instead of throwing.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.telephony.TelephonyManager
import com.aldabex.mobile.common.UserIdResolver
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

object DeviceIdentity {
    fun resolveIdentifier(context: Context, scope: CoroutineScope): String? {
        return try {
            // Blocks the calling thread until UserIdResolver finishes, running it with the given
            // scope's context.
            runBlocking(scope.coroutineContext) { UserIdResolver(context, DeviceIdentity).resolve() }
        } catch (e: Throwable) {
            // Any failure is reported and replaced by "9" prefixed to AppUtils.sha1 of a constant
            // rather than propagated.
            AppUtils.reportError(e, true)
            "9" + AppUtils.sha1("failure")
        }
    }

    fun loadInstallationId(context: Context): String? {
        return try {
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("aldabex_sdk_prefs", Context.MODE_PRIVATE)
            var installationGuid: String? = sharedPreferences.getString("installation_guid", null)

            // The first call generates and stores a UUID; apply writes asynchronously, and later
            // calls read the stored value back.
            if (installationGuid == null) {
                installationGuid = UUID.randomUUID().toString()
                sharedPreferences.edit().putString("installation_guid", installationGuid).apply()
            }
            installationGuid
        } catch (e: Throwable) {
            null
        }
    }

    fun loadImei(context: Context): String? {
        try {
            val tm: TelephonyManager? =
                context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return tm?.imei
            } else {
                return tm?.deviceId
            }
        } catch (e: Throwable) {
            return null
        }
    }
}
