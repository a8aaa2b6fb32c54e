// Stands in for the SensorsData analytics SDK's auto-track hook that instrumented broadcast
// receivers call; that SDK is not served, and this stand-in tracks nothing.
package com.sensorsdata.analytics.android.sdk.aop.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

object PushAutoTrackHelper {
    @JvmStatic
    fun onBroadcastReceiver(receiver: BroadcastReceiver, context: Context, intent: Intent?) = Unit
}
