package app.units

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import app.fontscale.FontScaleMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class DensityWithConverterTest {
    // A non-linear table: sp doubles to dp, dp halves back to sp.
    private val density = DensityWithConverter(2f, 1.5f, object : FontScaleMapper {
        override fun convertSpToDp(sp: Float) = sp * 2
        override fun convertDpToSp(dp: Float) = dp / 2
    })

    @Test
    fun convertsThroughTheFontScaleTableInBothDirections() {
        with(density) {
            assertEquals(Dp(20f), TextUnit(10f, TextUnitType.Sp).toDp())
            assertEquals(TextUnit(5f, TextUnitType.Sp), Dp(10f).toSp())
            assertThrows(IllegalStateException::class.java) { TextUnit(1f, TextUnitType.Em).toDp() }
        }
    }
}
