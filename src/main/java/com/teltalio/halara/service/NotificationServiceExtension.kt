/*
 * Handles OneSignal's remote-notification hook and hands each notification back unchanged through
 * event.complete, which displays it.
 */
package com.teltalio.halara.service

import android.content.Context

import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

import org.json.JSONObject

class NotificationServiceExtension : OneSignal.OSRemoteNotificationReceivedHandler {
    override fun remoteNotificationReceived(context: Context?, event: OSNotificationReceivedEvent?) {
        // The !! throws if OneSignal passes a null event.
        val notification = event!!.notification

        notification.mutableCopy()

        val data: JSONObject = notification.additionalData

        // Hands the notification back to OneSignal, which then shows it.
        event.complete(notification)
    }
}
