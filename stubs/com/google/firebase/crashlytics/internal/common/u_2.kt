// Stand-in for Firebase Crashlytics' runnable wrapper (not on Maven Central) under its shrunk
// name: runs the wrapped runnable.
package com.google.firebase.crashlytics.internal.common

class u_2(private val runnable: Runnable) : Runnable {
    override fun run() = runnable.run()
}
