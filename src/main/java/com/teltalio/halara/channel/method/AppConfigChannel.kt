/*
 * Lets Dart switch the launcher icon by enabling one activity-alias component and disabling all
 * the others. The C override builds the method channel on the engine's binary messenger. For
 * "replaceAppIcon", onMethodCall looks up the requested key in AppConfigService.activityAliases
 * and writes an enabled or disabled state for every alias through PackageManager. Any other method
 * name is answered with notImplemented.
 */
package com.teltalio.halara.channel.method

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.platform.t1_2
import com.teltalio.halara.service.AppConfigService
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class AppConfigChannel(
    val context: Context
) : t1_2(5, false) {

    override fun C(flutterEngine: FlutterEngine) =
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "method_channel.dfs.halara/appConfig"
        )

    override fun onMethodCall(call: MethodCall, resultCall: MethodChannel.Result) {
        when (call.method) {
            "replaceAppIcon" -> {
                // Dart sends the alias key as the bare argument, not inside a map, so any
                // non-String argument replies false.
                val iconAlias = call.arguments

                val result = if (iconAlias is String) {
                    val iconManager = AppConfigService.getInstance()
                    val iconAliases = AppConfigService.activityAliases as Map<*, *>
                    // Map keys are what Dart sends, and map values are class suffixes joined to
                    // the package name: a value "IconB" in package "p" gives the component
                    // "p.IconB".
                    if (iconAliases.containsKey(iconAlias)) {
                        val packageManager = context.packageManager
                        val packageName = context.packageName
                        // Enable the chosen alias and disable every other one
                        for (entry in iconAliases.entries) {
                            val state = if (entry.key == iconAlias) {
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                            } else {
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                            }
                            // Every alias, including the chosen one, is written on each call, so
                            // repeating a key ends in the same state. DONT_KILL_APP keeps the
                            // process running while components change.
                            packageManager.setComponentEnabledSetting(
                                ComponentName(context, packageName + "." + entry.value),
                                state,
                                PackageManager.DONT_KILL_APP
                            )
                        }
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }

                // The reply is true only when the key was found, and it is sent after all
                // component states have been written.
                resultCall.success(result)
            }
            else -> resultCall.notImplemented()
        }
    }
}
