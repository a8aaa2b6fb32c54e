// Stand-in for Compose UI layout (renderer, not rebuilt): a layout modifier holds its measure block,
// which a test can run against given sizes.
package androidx.compose.ui.layout

import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.with

abstract class Placeable(val width: Int, val height: Int) {
    /** Where placed blocks put each placeable. */
    open class PlacementScope {
        val placed = HashMap<Placeable, Pair<Int, Int>>()
        fun Placeable.place(x: Int, y: Int) { placed[this] = x to y }
        fun Placeable.placeRelative(x: Int, y: Int) = place(x, y)
    }
}
interface Measurable { fun measure(constraints: Constraints): Placeable }
class MeasureResult(val width: Int, val height: Int, val placement: Placeable.PlacementScope.() -> Unit)
interface MeasureScope : Density {
    fun layout(width: Int, height: Int, placementBlock: Placeable.PlacementScope.() -> Unit) = MeasureResult(width, height, placementBlock)
}

class LayoutModifier(val measure: MeasureScope.(Measurable, Constraints) -> MeasureResult)
fun Modifier.layout(measure: MeasureScope.(Measurable, Constraints) -> MeasureResult) = with(LayoutModifier(measure))

/** materializerOf: the returned block sets the modifier on the node being emitted. */
object o_2 {
    @JvmStatic fun l(modifier: Modifier): Function3<j_2, j_2, Int, Unit> = { _, c, _ -> (c as n_2).currentNode().modifier = modifier }
}

interface LayoutCoordinates
