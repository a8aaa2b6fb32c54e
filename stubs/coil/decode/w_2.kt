// Stand-in for coil's shrunk ImageDecoder decoder (DispatchFunction0 kind 1; names only): its source
// (a), options (b), whether GIF frame delays are rewritten (c), and the platform source of an image
// source (b()).
package coil.decode

import android.graphics.ImageDecoder
import java.nio.ByteBuffer

class w_2(@JvmField val a: x_2, @JvmField val b: DecodeOptions, @JvmField val c: Boolean) {
    fun b(source: x_2): ImageDecoder.Source = ImageDecoder.createSource(ByteBuffer.wrap(source.e().x0().readBytes()))
}
