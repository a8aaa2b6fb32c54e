package mathutil

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounds to two decimals, half up: 255.996 gives 256.0. */
object NumberRounder {
    @JvmStatic
    fun round(value: Double): Double = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()
}
