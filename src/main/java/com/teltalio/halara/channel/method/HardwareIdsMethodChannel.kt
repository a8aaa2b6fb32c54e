/*
 * Answers Flutter requests for device and advertising identifiers. Quick lookups reply inline on
 * the calling thread. The advertising ID and the app set ID are fetched in coroutines on an IO
 * scope owned by the instance, and the reply is then sent on the main thread. A failure or missing
 * value in those two lookups becomes an empty string, so the Dart side gets no error from them,
 * and getIdfa and getIdfv always answer empty.
 */
package com.teltalio.halara.channel.method

import android.content.Context
import androidx.compose.ui.platform.t1_2
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.google.android.gms.tasks.Tasks
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.embedding.engine.FlutterEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.teltalio.halara.utils.DeviceIdProvider

class HardwareIdsMethodChannel(context: Context) : t1_2(5, false) {
    /**
     * The application context is kept instead of the passed one, so the channel does not hold on
     * to an activity.
     */
    private val appContext = context.applicationContext
    /**
     * SupervisorJob keeps one failed lookup from cancelling the scope, so later calls can still
     * launch on it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun C(flutterEngine: FlutterEngine): MethodChannel {
        return MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "method_channel.dfs.halara/hardware-ids")
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getIdfa" -> result.success("")
            "getIdfv" -> result.success("")
            "getGaid" -> onGaidCall(result)
            "getAppSetId" -> onAppSetIdCall(result)
            "getAfCustomerId" -> result.success(DeviceIdProvider.builder().getOrCreateDeviceId(appContext))
            "getAndroidId" -> result.success(DeviceIdProvider.readAndroidId(appContext))
            else -> result.notImplemented()
        }
    }

    // The lookup blocks, so it runs on the background scope and replies on the main thread
    private fun onGaidCall(result: MethodChannel.Result) {
        scope.launch {
            val gaid = try {
                AdvertisingIdClient.getAdvertisingIdInfo(appContext).id
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                result.success(gaid ?: "")
            }
        }
    }

    /**
     * Tasks.await blocks the IO thread until the app set task completes and throws if the task
     * fails; the catch turns that into an empty-string reply.
     */
    private fun onAppSetIdCall(result: MethodChannel.Result) {
        scope.launch {
            val appSetId = try {
                Tasks.await(AppSet.getClient(appContext).appSetIdInfo).id
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                result.success(appSetId ?: "")
            }
        }
    }
}
