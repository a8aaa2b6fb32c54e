/*
 * Wraps an XmlResourceParser for reading vector attributes. Each read checks that the parser holds
 * the attribute before using the TypedArray value, otherwise returning the default. Every read
 * also ORs that array's changing-configuration bits into config.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import buffer.FloatArrayHolder
import xml.XmlAttributes

internal data class AndroidVectorParser(@JvmField val xmlParser: XmlResourceParser, @JvmField var config: Int = 0) {
    @JvmField
    val pathData: FloatArrayHolder = FloatArrayHolder(8, false).apply { values = FloatArray(64) }

    fun getFloatAttribute(typedArray: TypedArray, name: String?, resId: Int, defaultValue: Float): Float {
        val value = if (XmlAttributes.hasAttribute(xmlParser, name)) typedArray.getFloat(resId, defaultValue) else defaultValue
        mergeConfig(typedArray.changingConfigurations)
        return value
    }

    fun mergeConfig(config: Int) {
        // Bits only accumulate, so merging 0x1 and then 0x4 leaves 0x5.
        this.config = this.config or config
    }

}
