// Stand-in for coil's shrunk dimension helper (SwitchFunction0 kind 2): a dimension in pixels; an
// undefined one is the smallest (FILL) or largest (FIT) size.
package coil.util

import coil.size.Dimension
import coil.size.Scale

object k_2 {
    @JvmStatic
    fun e(dimension: Dimension, scale: Scale): Int = when (dimension) {
        is Dimension.Pixels -> dimension.px
        else -> if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE
    }
}
