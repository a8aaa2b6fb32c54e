/*
 * Carries one push notification's fields as a data class, and every field may be null except the
 * oneSignal flag.
 */
package com.teltalio.halara.push.model

import androidx.annotation.Keep

@Keep
data class PushNotification(
    val deviceId: String?,
    val messageId: String?,
    val title: String?,
    val subTitle: String?,
    val body: String?,
    val notificationId: String?,
    val appUrl: String?,
    val imageUrl: String?,
    val oneSignal: Boolean,
    val orderNotificationId: Int?,
    val groupType: Int?
)
