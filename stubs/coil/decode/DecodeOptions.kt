// Stand-in for coil's request options as its shrunk decoders read them (names only): context (a),
// bitmap config (b), colour space (c), size (d), scale (e), inexact size (f), RGB_565 allowed (g),
// premultiplied alpha (h) and the extra parameters (l).
package coil.decode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import coil.size.Scale
import coil.size.Size

class DecodeOptions(
    @JvmField val a: Context,
    @JvmField val b: Bitmap.Config? = Bitmap.Config.ARGB_8888,
    @JvmField val c: ColorSpace? = null,
    @JvmField val d: Size = Size.ORIGINAL,
    @JvmField val e: Scale = Scale.FIT,
    @JvmField val f: Boolean = false,
    @JvmField val g: Boolean = false,
    @JvmField val h: Boolean = true,
    @JvmField val l: Parameters = Parameters(),
) {
    /** The extra values by key ([b]). */
    class Parameters(private val values: Map<String, Any?> = emptyMap()) {
        fun b(key: String): Any? = values[key]
    }
}
