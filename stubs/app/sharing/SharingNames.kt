// Stand-ins for the Facebook SDK's shrunk core names that com.google.android.material.internal.y
// uses (names only): the SDK's application context and logging switches (AppConfig), the access-token
// manager and its options.
package app.sharing

import android.content.Context

object AppConfig {
    private var context: Context? = null
    val recorded = HashSet<Any?>()

    @JvmStatic
    fun applicationContext(): Context? = context

    @JvmStatic
    fun record(behavior: Any?) {
        recorded.add(behavior)
    }
}

class ManagerOptions(val kind: Int)

class ContextManager(val store: contexts.ContextStore, val options: ManagerOptions) {
    companion object {
        @Volatile
        @JvmField
        var instance: ContextManager? = null
    }
}
