// Stand-in for the Facebook SDK's shrunk app-name lookup (DispatchTask's button tracker): the
// application's label.
package utils

import android.content.Context

object ContextChecks {
    @JvmStatic
    fun getLanguage(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}
