// Stand-in for media3's sorted-array search under its shrunk name; hands on to the served Util.
package app.search

import androidx.media3.common.util.Util

object SortedArrays {
    /** The index of the first value above [value] (or equal to it when [inclusive]). */
    @JvmStatic
    fun ceilingIndex(array: LongArray, value: Long, inclusive: Boolean): Int =
        Util.binarySearchCeil(array, value, inclusive, false)
}
