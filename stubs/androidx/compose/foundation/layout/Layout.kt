// Stand-in for Compose foundation layout (renderer, not rebuilt): Row, Column, Box and Spacer emit
// nodes; size and padding modifiers record their values.
package androidx.compose.foundation.layout


import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.unit.Dp

object Arrangement {
    interface Horizontal
    interface Vertical
    private class Named(val name: String) : Horizontal, Vertical { override fun toString() = name }
    val Start: Horizontal = Named("Start")
    val Top: Vertical = Named("Top")
}
/** Arrangement.Start. */
object j_2 { @JvmField val a: Arrangement.Horizontal = Arrangement.Start }

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true) = element("weight", weight)
    fun Modifier.align(alignment: Alignment.Vertical) = element("align", alignment)
    companion object : RowScope
}
typealias e1_2 = RowScope
interface ColumnScope { companion object : ColumnScope }
interface BoxScope {
    fun Modifier.align(alignment: Alignment) = element("align", alignment)
    companion object : BoxScope
}

/** Row measure policy: the arrangement and alignment it was given. */
data class RowMeasurePolicy(val arrangement: Arrangement.Horizontal, val alignment: Alignment.Vertical)
object d1_2 { @JvmStatic fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: androidx.compose.runtime.j_2) = RowMeasurePolicy(arrangement, alignment) }

/** Size modifiers: defaultMinSize (mask 1: width left unset) and size. */
object j1_2 {
    @JvmStatic fun d(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int): Modifier =
        modifier.element("defaultMinSize", if (mask and 1 != 0) null else minWidth, if (mask and 2 != 0) null else minHeight)
    @JvmStatic fun j(modifier: Modifier, size: Float): Modifier = modifier.element("size", size)
}
fun Modifier.size(size: Dp) = j1_2.j(this, size.value)
fun Modifier.width(width: Dp) = element("width", width.value)
fun Modifier.fillMaxWidth() = element("fillMaxWidth")
fun Modifier.padding(all: Dp) = element("padding", all.value, all.value, all.value, all.value)
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)) = padding(horizontal, vertical, horizontal, vertical)
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)) =
    element("padding", start.value, top.value, end.value, bottom.value)

fun Row(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        verticalAlignment: Alignment.Vertical = Alignment.Top, content: RowScope.() -> Unit) =
    currentComposer.emit("Row", modifier, mapOf("verticalAlignment" to verticalAlignment)) { RowScope.content() }
fun Column(modifier: Modifier = Modifier, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
           horizontalAlignment: Alignment.Horizontal = Alignment.Start, content: ColumnScope.() -> Unit) =
    currentComposer.emit("Column", modifier, emptyMap()) { ColumnScope.content() }
fun Box(modifier: Modifier = Modifier, content: BoxScope.() -> Unit = {}) =
    currentComposer.emit("Box", modifier, emptyMap()) { BoxScope.content() }
fun Spacer(modifier: Modifier) = currentComposer.emit("Spacer", modifier, emptyMap())
