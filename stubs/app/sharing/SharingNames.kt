// Stand-ins for the Facebook SDK's shrunk core names that com.google.android.material.internal.y
// uses (names only): the SDK's application context and logging switches (AppConfig), the access-token
// manager and its options, and the profile manager MediaUtils.getTracker builds.
package app.sharing

import android.content.Context

object AppConfig {
    val recorded = HashSet<Any?>()

    @JvmStatic
    fun applicationContext(): Context = com.facebook.FacebookSdk.getApplicationContext()

    /** The Facebook SDK's own application context (served). */
    @JvmStatic
    fun getApplicationContext(): Context = com.facebook.FacebookSdk.getApplicationContext()

    /** The same context under the name DispatchTask's button tracker calls. */
    @JvmStatic
    fun current(): Context = getApplicationContext()

    @JvmStatic
    fun record(behavior: Any?) {
        recorded.add(behavior)
    }
}

class ManagerOptions(val kind: Int)

class ContextManager(val store: androidx.localbroadcastmanager.content.LocalBroadcastManager, val options: ManagerOptions) {
    companion object {
        @Volatile
        @JvmField
        var instance: ContextManager? = null
    }
}

class ProfileManager(val store: androidx.localbroadcastmanager.content.LocalBroadcastManager, val options: ManagerOptions) {
    companion object {
        @Volatile
        @JvmField
        var instance: ProfileManager? = null
    }
}
