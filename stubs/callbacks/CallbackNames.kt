// Stand-ins for shrunk library names that com.google.android.material.internal.y's other roles use
// (names only): activity-result callbacks, a token cache, context checks.
package callbacks

fun interface ResultCallback {
    fun onResult(resultCode: Int, data: android.content.Intent?): Boolean
}

object CallbackRegistry {
    val callbacks = HashMap<Int, ResultCallback>()
}

object TokenCache {
    val replacements = HashMap<String, String>()
}

object ContextChecks {
    @JvmStatic
    fun isDisabled(): Boolean = true
}
