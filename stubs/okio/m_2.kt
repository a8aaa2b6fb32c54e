// Stand-in for okio's shrunk buffered source (coil's decoders): hands on to the served okio source;
// peek, the input stream (x0) and a prefix test (M).
package okio

import java.io.InputStream

open class m_2(private val source: BufferedSource) : Source by source {
    fun peek(): m_2 = m_2(source.peek())

    fun x0(): InputStream = source.inputStream()

    fun M(offset: Long, bytes: ByteString): Boolean = source.rangeEquals(offset, bytes)
}
