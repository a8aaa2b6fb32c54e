/*
 * Implements Compose Density with a fixed density and font scale, but sends the conversions
 * between dp and sp through the supplied FontScaleMapper rather than a fixed multiplication.
 */
package app.units

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import app.fontscale.FontScaleMapper

internal data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleMapper
) : Density {
    override fun Dp.toSp(): TextUnit = TextUnit(
        converter.convertDpToSp(this.value),
        TextUnitType.Sp
    )

    override fun TextUnit.toDp(): Dp {
        // Only Sp input is accepted; an Em value fails this check with IllegalStateException.
        check(this.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return Dp(converter.convertSpToDp(this.value))
    }
}
