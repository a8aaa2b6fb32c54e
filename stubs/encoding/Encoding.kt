// Stand-ins for shrunk library names that com.google.android.material.internal.y's other roles use
// (names only): a message encoder and its state (source text, position, output).
package encoding

class EncodeState(val source: String) {
    var position = 0
    var state = 0
    val output = StringBuilder()
    val bounds = Bounds(0)

    class Bounds(val capacity: Int)

    fun hasRemaining(): Boolean = position < source.length

    fun nextChar(): Char = source[position]

    fun ensureCapacity(total: Int) {}

    fun write(c: Char) {
        output.append(c)
    }
}

interface ByteEncoderFactory {
    fun encodeMessage(state: EncodeState)
}

/** The Google datatransport backend's shrunk encoder (DispatchTask case 7, name only). */
fun interface EncodingFactory {
    fun encode(payload: Any?): Any?
}
