// Stand-in for coil's shrunk GIF header bytes (DispatchFunction0 kind 1, names only).
package coil.decode

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

object q_2 {
    @JvmField
    val a: ByteString = "GIF87a".encodeUtf8()

    @JvmField
    val b: ByteString = "GIF89a".encodeUtf8()
}
