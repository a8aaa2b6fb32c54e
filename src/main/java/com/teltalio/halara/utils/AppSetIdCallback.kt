/*
 * Turns the platform's callback-based app set id request into a suspended coroutine result. On
 * success it stores the id on the given DeviceIdProvider and then resumes with it. On error it
 * logs and resumes with null, so the awaiting caller gets no exception.
 */
package com.teltalio.halara.utils

import android.adservices.appsetid.AppSetId
import android.os.OutcomeReceiver
import android.util.Log

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AppSetIdCallback(
    private val provider: DeviceIdProvider,
    private val continuation: CancellableContinuation<String?>,
) : OutcomeReceiver<AppSetId, Exception> {

    override fun onResult(result: AppSetId) {
        val appSetId = (result as AppSetId).id
        val scope = result.scope
        Log.d("DeviceIdProvider", "AppSetId 获取成功: $appSetId, Scope: $scope")
        // Stored before resuming so that later getAppSetId calls return this value from memory
        // without another platform request.
        provider.appSetId = appSetId
        Log.d("DeviceIdProvider", "AppSetId 已缓存到内存: $appSetId")
        continuation.resume(appSetId)
    }

    override fun onError(error: Exception) {
        val exception = error as Exception
        Log.e(
            "DeviceIdProvider",
            "AppSetId 获取失败: ${exception.message}, 类型: ${exception.javaClass.simpleName}",
            exception
        )
        continuation.resume(null)
    }
}
