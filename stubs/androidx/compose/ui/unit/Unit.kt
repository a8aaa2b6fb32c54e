// Stand-in for Compose UI units (renderer, not rebuilt): Dp, TextUnit, Density, Constraints.
package androidx.compose.ui.unit

@JvmInline value class Dp(val value: Float)
val Int.dp get() = Dp(toFloat())
val Float.dp get() = Dp(this)
val Double.dp get() = Dp(toFloat())

enum class TextUnitType { Unspecified, Sp, Em }
data class TextUnit(val value: Float, val type: TextUnitType)
val Int.sp get() = TextUnit(toFloat(), TextUnitType.Sp)
val Float.sp get() = TextUnit(this, TextUnitType.Sp)

enum class LayoutDirection { Ltr, Rtl }

interface Density {
    val density: Float
    val fontScale: Float
    fun Dp.toPx(): Float = value * density
    fun Int.toDp(): Dp = Dp(this / density)
    fun Dp.toSp(): TextUnit = TextUnit(value / fontScale, TextUnitType.Sp)
    fun TextUnit.toDp(): Dp = Dp(value * fontScale)
}
fun Density(density: Float, fontScale: Float = 1f): Density = object : Density {
    override val density = density
    override val fontScale = fontScale
}

data class Constraints(val minWidth: Int = 0, val maxWidth: Int = Int.MAX_VALUE, val minHeight: Int = 0, val maxHeight: Int = Int.MAX_VALUE)
data class IntSize(val width: Int, val height: Int)
