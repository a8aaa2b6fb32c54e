package app.fontscale

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FontScaleConverterTest {
    // A non-linear table: small sizes grow by half, large ones stay.
    private val converter = FontScaleConverter(floatArrayOf(10f, 20f, 100f), floatArrayOf(15f, 26f, 100f))

    @Test
    fun mapsSpToDpThroughTheTableAndBack() {
        assertEquals(15f, converter.convertSpToDp(10f), 1e-4f)
        assertEquals(20.5f, converter.convertSpToDp(15f), 1e-4f)
        assertEquals(15f, converter.convertDpToSp(20.5f), 1e-4f)
        assertEquals(-20.5f, converter.convertSpToDp(-15f), 1e-4f)
    }

    @Test
    fun outsideTheTableRunsFromTheOriginAndAlongTheLastPoint() {
        assertEquals(7.5f, converter.convertSpToDp(5f), 1e-4f)
        assertEquals(0f, converter.convertSpToDp(0f), 1e-4f)
        assertEquals(200f, converter.convertSpToDp(200f), 1e-4f)
        assertThrows(IllegalArgumentException::class.java) { FontScaleConverter(floatArrayOf(1f), floatArrayOf()) }
    }
}
