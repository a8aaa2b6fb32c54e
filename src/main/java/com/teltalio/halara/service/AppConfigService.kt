/*
 * Switches the launcher icon by enabling one of the activity aliases in activityAliases and
 * disabling the others, and reports which alias is currently enabled. Both methods form component
 * names as the package name plus the alias class name, so the aliases must exist under those
 * names. getInstance returns one shared instance.
 */
package com.teltalio.halara.service

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

import kotlin.LazyThreadSafetyMode

class AppConfigService {
    companion object {
        /**
         * SYNCHRONIZED makes concurrent first calls create a single instance.
         */
        private val lazyInstance = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppConfigService()
        }

        fun getInstance():AppConfigService
        {
            return lazyInstance.value
        }

        /**
         * Keys are the names callers pass to switchIconAlias; values are class names relative to
         * the package.
         */
        val activityAliases: Map<String, String> = mapOf(
            "brandingOld" to "BrandingOldActivity",
            "brandingNew" to "BrandingNewActivity")
    }

    /**
     * Returns the first alias, in map order, whose state is explicitly ENABLED; an alias still at
     * the default state does not count, so before any switch this falls back to MainActivity.
     */
    public fun getEnabledComponent(context: Context):String
    {
        val pm: PackageManager = context.packageManager
        val appPackage = context.packageName
        for(activityAlias in activityAliases.entries){
            val className = "$appPackage.${activityAlias.value}"
            val cn = ComponentName(context, className)
            val state = pm.getComponentEnabledSetting(cn)
            if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                return className
            }
        }
        // if not found, just return the app's MainActivity
        return "$appPackage.MainActivity"
    }

    public fun switchIconAlias(context: Context, iconAlias: String): Boolean {
        // An unknown name changes nothing and returns false.
        if (iconAlias in activityAliases) {
            val pm: PackageManager = context.packageManager
            val appPackage = context.packageName
            // Enable the chosen alias
            for(activityAlias in activityAliases.entries){
                val state = if (activityAlias.key == iconAlias) {
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                } else {
                    // Disable other aliases
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                }
                // DONT_KILL_APP keeps the running process alive while the components change.
                pm.setComponentEnabledSetting(
                    ComponentName(context, "$appPackage.${activityAlias.value}"),
                    state,
                    PackageManager.DONT_KILL_APP
                )
            }
            return true
        } else {
            return false
        }
    }

}
