/*
 * Sends unread-count events to Dart. An l0_2 event's d value is invoked as
 * "onUnreadMessageCountChanged" on the channel's b, cast to MethodChannel, and other event types
 * are ignored.
 */
package com.teltalio.halara.channel.method

import android.util.Log
import messaging.events.l0_2
import messaging.events.m0_2
import messaging.events.n0_2
import io.flutter.plugin.common.MethodChannel

class CustomerServiceUnreadListener(
    val channel: CustomerServiceChannel
) : n0_2 {

    override fun a(zendeskEvent: m0_2) {
        try {
            if (zendeskEvent is l0_2) {
                (channel.b as MethodChannel?)?.invokeMethod(
                    "onUnreadMessageCountChanged",
                    zendeskEvent.d,
                    null
                )
                Log.d("CustomerServiceChannel", "Unread message count changed: ${zendeskEvent.d}")
            }
        } catch (e: Exception) {
            // Exceptions, including any from invokeMethod, are logged and never rethrown to the
            // caller of a.
            Log.e("CustomerServiceChannel", "Error handling Zendesk event", e)
        }
    }
}
