// Stand-in for a shrunk media3 HLS sample queue (DispatchRunnable kind 9).
package playlist

open class HlsSampleQueue {
    open fun refresh(force: Boolean) {}
}
