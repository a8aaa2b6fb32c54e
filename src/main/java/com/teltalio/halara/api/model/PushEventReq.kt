/*
 * Request body for a named push event; only eventName is non-nullable.
 */
package com.teltalio.halara.api.model

import androidx.annotation.Keep

@Keep
data class PushEventReq(
    val eventName: String,
    val deviceId: String?,
    val appUrl: String?,
    val notificationId: String?
)
