// Stand-ins for the firebase_core Flutter plugin's shrunk names (DispatchTask case 11, names only):
// the options Dart sends, the reply it gets, and the plugin with its context and per-app cache.
package core

import android.content.Context

class ApiKeyOptions(
    @JvmField val apiKey: String?,
    @JvmField val applicationId: String?,
    @JvmField val databaseUrl: String? = null,
    @JvmField val measurementId: String? = null,
    @JvmField val gcmSenderId: String? = null,
    @JvmField val projectId: String? = null,
    @JvmField val storageBucket: String? = null,
    @JvmField val extra: String? = null,
)

class ApiResult

class FirebaseApiClient(@JvmField val context: Context) {
    companion object {
        @JvmField
        val cache = HashMap<String, String>()
    }
}
