// Stand-in for a shrunk Firebase messaging runnable (DeferredAction kind 16, name only).
package com.google.firebase.messaging

class d0_2(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
