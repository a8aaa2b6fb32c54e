// Stand-in for Compose's Constraints factory under the name ActionInvoker kind 2 calls (name only):
// the packed constraints of a minimum width and height.
package app.units

object ConstraintFactory {
    @JvmStatic
    fun create(minWidth: Int, minHeight: Int, mask: Int): Long = (minWidth.toLong() shl 32) or minHeight.toLong()
}
