// Stand-in for okio's shrunk source input stream (coil's decoders): reads a buffered source.
package okio

import java.io.InputStream

class i_2(source: m_2, @JvmField val kind: Int) : InputStream() {
    private val input = source.x0()

    override fun read(): Int = input.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = input.read(b, off, len)

    override fun close() = input.close()
}
