// Stand-in for coil's shrunk image source (names only): its buffered source (e) and metadata (d).
package coil.decode

import java.io.Closeable

open class x_2(private val source: okio.m_2, private val metadata: Any? = null) : Closeable {
    fun e(): okio.m_2 = source

    fun d(): Any? = metadata

    override fun close() = source.close()
}
