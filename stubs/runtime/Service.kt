// Stand-in for a shrunk releasable service type (MediaUtils.release).
package runtime

interface Service {
    fun release()
}
