// Stand-in for WorkManager's PackageManagerHelper under a shrunk name (MultiTask kind 19):
// enables or disables a component of the app.
package components

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

object ComponentSwitch {
    @JvmStatic
    fun setEnabled(context: Context, klass: Class<*>, enabled: Boolean) {
        val state = if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        context.packageManager.setComponentEnabledSetting(ComponentName(context, klass), state, PackageManager.DONT_KILL_APP)
    }
}
