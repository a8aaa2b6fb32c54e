// Stand-in for the Google datatransport runtime's shrunk upload runnable (DispatchTask case 7 queues
// kind 9 with the scheduler, event and encoded payload); names only: sends nothing.
package androidx.media3.exoplayer.source

class f0_2(val scheduler: Any?, val kind: Int, val event: Any?, val encoded: Any?) : Runnable {
    override fun run() {}
}
