package com.aldabex.mobile.fortersdk

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import app.events.ServiceInfoChannelCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * ServiceDiscoveryListener's resolution from API 34 on: follows the found service's info through a
 * service info callback and sends each update, until the collection ends.
 */
fun K4(manager: NsdManager, serviceInfo: NsdServiceInfo, unused: Any?): suspend ProducerScope<NsdServiceInfo>.() -> Unit = {
    val callback = ServiceInfoChannelCallback(this)
    manager.registerServiceInfoCallback(serviceInfo, Runnable::run, callback)
    awaitClose { runCatching { manager.unregisterServiceInfoCallback(callback) } }
}
