// Stand-in for a shrunk clock type (MediaUtils.elapsedRealtime).
package timekeeping

interface Clock {
    fun elapsedRealtime(): Long
}
