// zxing's EAN-13 writer under its shrunk name, handing on to the served EAN13Writer.
package com.google.zxing.oned

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.d_2
import java.util.EnumMap

class g_2(@JvmField val kind: Int) : d_2 {
    @Suppress("UNCHECKED_CAST")
    override fun o(contents: String?, format: BarcodeFormat?, hints: EnumMap<*, *>?): BitMatrix =
        EAN13Writer().encode(contents, format, 0, 0, hints as Map<EncodeHintType, *>?)
}
