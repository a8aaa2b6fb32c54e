// Stand-in for a shrunk Firebase Performance runnable (DelegateCallback kind 4, name only).
package com.google.firebase.perf.config

class v_2 : Runnable {
    override fun run() {}
}
