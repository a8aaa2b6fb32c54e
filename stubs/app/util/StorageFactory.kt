// Stand-in for Zendesk core's storage factory (SharedPrefsStorage kind 3): a named preferences
// file of the context.
package app.util

import android.content.Context
import app.storage.StorageType

object StorageFactory {
    @JvmStatic
    fun create(name: String, context: Context, type: StorageType, options: Any?): Any =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
