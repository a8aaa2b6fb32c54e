// Stand-in for okio's shrunk Path as MediaUtils reads it: a its UTF-8 bytes, b() its name; it
// hands on to the served okio Path.
package okio

import okio.ByteString.Companion.encodeUtf8

class d0_2(val path: Path) {
    @JvmField val a: ByteString = path.toString().encodeUtf8()

    fun b(): String = path.name

    override fun toString(): String = path.toString()
}
