// Stand-in for okio's shrunk buffer() (coil's decoders): buffers a source with the served okio.
package okio

object b_2 {
    @JvmStatic
    fun c(source: Source): g0_2 = g0_2(source.buffer())
}
