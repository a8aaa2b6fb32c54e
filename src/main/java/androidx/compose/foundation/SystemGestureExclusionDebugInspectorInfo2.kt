/*
 * Inspector callback for the exclusion-function variant: it sets the display name and records the
 * supplied function under the exclusion property, so inspection tools can show which function
 * computes the excluded Rect.
 */
package androidx.compose.foundation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.InspectorInfo
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SystemGestureExclusionDebugInspectorInfo2(
    private val exclusion: Function1<LayoutCoordinates, Rect>,
) : Lambda<Unit>(1), Function1<InspectorInfo, Unit> {
    override fun invoke(info: InspectorInfo) {
        info.name = "systemGestureExclusion"
        info.properties["exclusion"] = exclusion
    }
}
