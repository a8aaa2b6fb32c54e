// Stand-in for coil's shrunk bitmap and size helpers (SwitchFunction0 kinds 2 to 4): a hardware
// config (e), a config that needs ARGB_8888 (f), a dimension in pixels for a scale (i).
package coil.util

import android.graphics.Bitmap
import android.os.Build
import coil.size.Dimension
import coil.size.Scale

object f_2 {
    @JvmStatic
    fun e(config: Bitmap.Config?): Boolean = Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE

    @JvmStatic
    fun f(config: Bitmap.Config?): Boolean = config == null || e(config)

    @JvmStatic
    fun i(dimension: Dimension, scale: Scale): Float = k_2.e(dimension, scale).toFloat()
}
