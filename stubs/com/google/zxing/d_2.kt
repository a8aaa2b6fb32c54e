// Stand-in for zxing's Writer under its shrunk name (o = encode at the natural size).
package com.google.zxing

import com.google.zxing.common.BitMatrix
import java.util.EnumMap

interface d_2 {
    fun o(contents: String?, format: BarcodeFormat?, hints: EnumMap<*, *>?): BitMatrix
}
