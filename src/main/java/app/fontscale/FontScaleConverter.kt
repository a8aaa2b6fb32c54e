/*
 * Converts font sizes between sp and dp using two paired lookup tables, passing each value to
 * MediaUtils.interpolate with the tables in one order for sp-to-dp and swapped for dp-to-sp. The
 * constructor rejects tables that are empty or differ in length.
 */
package app.fontscale

import app.sharing.MediaUtils

class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray,
) : FontScaleMapper {

    init {
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun convertSpToDp(sp: Float): Float {
        return MediaUtils.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun convertDpToSp(dp: Float): Float {
        return MediaUtils.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false
        // Array contents are compared rather than references, so converters built from separate
        // but identical arrays are equal, and hashCode follows the same rule.
        return (fromSpValues contentEquals other.fromSpValues) &&
                (toDpValues contentEquals other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSpValues.contentToString() +
                ", toDpValues=" + toDpValues.contentToString() + "}"
    }
}
