/*
 * Measure policy for a single child: converts the dp offset to pixels, asks the child to be at
 * least half that wide, and places it so its vertical centre sits half the offset down. The layout
 * reports the child's own width and height as its size.
 */
package ui.layout.centering

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

class CenteredOffsetLayout(private val offsetDp: Float) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        with(measureScope) {
            val offsetPx = offsetDp.dp.toPx().toInt()
            val halfOffset = offsetPx / 2

            val placeable = measurable.measure(
                constraints.copy(
                    minWidth = halfOffset
                )
            )

            // Example: offset 40px, half 20, child height 30 gives y = 20 − 15 = 5; a child taller
            // than the offset gets a negative y.
            val targetY = halfOffset - (placeable.height / 2)

            return layout(
                width = placeable.width,
                height = placeable.height
            ) {
                placeable.place(
                    x = 0,
                    y = targetY
                )
            }
        }
    }
}
