// Stand-in for a shrunk Crashlytics metadata writer (DispatchRunnable kind 26 posts it).
package androidx.compose.material.ripple

class l_2(val owner: Any?, val kind: Int) : Runnable {
    override fun run() {}
}
