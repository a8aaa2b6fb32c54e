// Stand-in for Compose UI graphics (renderer, not rebuilt): colours as ARGB longs, shapes, painters.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: Long) {
    fun copy(alpha: Float) = Color(r_2.b(alpha, value))
    companion object {
        val Black = Color(0xFF000000)
        val White = Color(0xFFFFFFFF)
        val Red = Color(0xFFFF0000)
        val Gray = Color(0xFF888888)
        val DarkGray = Color(0xFF444444)
        val Transparent = Color(0x00000000)
        val Unspecified = Color(0x10)
    }
}
fun Color(argb: Int) = Color(argb.toLong() and 0xFFFFFFFFL)

/** Colour constants and helpers. */
object r_2 {
    @JvmField val e = Color.Black.value
    @JvmField val f = Color.White.value
    @JvmField val h = Color.Transparent.value
    @JvmField val i = Color.Transparent.value
    @JvmField val j = Color.Unspecified.value
    /** The colour with the given alpha. */
    @JvmStatic fun b(alpha: Float, color: Long): Long = ((alpha.coerceIn(0f, 1f) * 255 + 0.5f).toLong() shl 24) or (color and 0xFFFFFF)
}

interface Shape
val RectangleShape: Shape = object : Shape { override fun toString() = "RectangleShape" }
object u_2 { @JvmField val a: Shape = RectangleShape }

class ColorFilter(val color: Color) { companion object { fun tint(color: Color) = ColorFilter(color) } }

/** A painter of a drawable resource. */
data class Painter(val resId: Int)
