package com.aldabex.mobile.fortersdk

import android.net.nsd.NsdServiceInfo
import app.events.ServiceDiscoveryListener

/** Hands each resolved service info to the discovering session, with the discovery's channel. */
fun a4_2(listener: ServiceDiscoveryListener, unused: Any?): suspend (NsdServiceInfo) -> Unit = {
    listener.owner.onServiceResolved(it, listener.channel)
}
