/*
 * Inspector callback that only sets the display name systemGestureExclusion and records no
 * properties, for the variant without an exclusion function.
 */
package androidx.compose.foundation

import androidx.compose.ui.platform.InspectorInfo
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SystemGestureExclusionDebugInspectorInfo1 : Lambda<Unit>(1), Function1<InspectorInfo, Unit> {
    override fun invoke(info: InspectorInfo) {
        info.name = "systemGestureExclusion"
    }
}
