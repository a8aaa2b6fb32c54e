// Stand-in for Compose foundation's system-gesture exclusion internals (renderer, not rebuilt): the
// modifier sets the view's exclusion rects, the effect's dispose clears them.
package androidx.compose.foundation

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

class SystemGestureExclusionModifier(val view: View, val exclusion: ((LayoutCoordinates) -> Rect)?) : Modifier {
    override fun elements(): List<Any> = listOf(this)

    /** Excludes the given bounds from system gestures on the view. */
    fun exclude(rect: android.graphics.Rect) { view.systemGestureExclusionRects = listOf(rect) }
    fun removeRects() { view.systemGestureExclusionRects = emptyList() }
}

/** The exclusion effect's result: disposing it clears the modifier's rects. */
class SystemGestureExclusionEffect(private val modifier: SystemGestureExclusionModifier, private val kind: Int) : DisposableEffectResult {
    override fun dispose() = modifier.removeRects()
}
