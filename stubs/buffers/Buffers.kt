// Stand-ins for shrunk library names that com.google.android.material.internal.y's other roles use
// (names only): a buffer factory, its pipe of two chained buffers (each with
// segments and a peer) and a buffer sink.
package buffers

interface BufferFactory {
    fun createFactory(): BufferFactory

    fun createPipe(i: Int): Pipe
}

open class Pipe

class BufferSink : BufferFactory {
    override fun createFactory(): BufferFactory = this

    override fun createPipe(i: Int): Pipe = ChainedBuffer()
}

class ChainedBuffer : Pipe() {
    val segments = StringBuilder()
    var peer: ChainedBuffer? = null

    fun size(): Int = segments.length
}
