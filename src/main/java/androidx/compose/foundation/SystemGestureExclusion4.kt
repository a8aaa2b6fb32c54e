/*
 * Builds the modifier for the variant that takes an exclusion function from LayoutCoordinates to
 * Rect. It reads the View from LocalView, remembers a SystemGestureExclusionModifier built from
 * the View and the captured function, and registers a DisposableEffect keyed on that instance. A
 * new modifier, and so a disposed and restarted effect, results only when the View or the function
 * differs from the previous composition or nothing is remembered yet.
 */
package androidx.compose.foundation

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalView
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class SystemGestureExclusion4(private val exclusion: Function1<LayoutCoordinates, Rect>) :
    Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(composed: Modifier, composer: Composer, changed: Int): Modifier {
        val it = composer as ComposerImpl
        it.startReplaceableGroup(108999)
        val currentExclusion = exclusion
        it.startReplaceableGroup(1687674107)
        val view = it.consume(LocalView) as View
        it.startReplaceableGroup(511388516)
        val invalid = it.changed(view) or it.changed(currentExclusion)
        var rememberedValue = it.rememberedValue()
        if (invalid || rememberedValue == Composer.Empty) {

            val modifier = SystemGestureExclusionModifier(view, currentExclusion)
            it.updateRememberedValue(modifier)
            rememberedValue = modifier

        }
        it.endReplaceableGroup()
        val systemGestureExclusionModifier = rememberedValue as SystemGestureExclusionModifier
        DisposableEffect(systemGestureExclusionModifier, ExcludeFromSystemGestureEffect(systemGestureExclusionModifier), it)
        // Each end call must pair with one start call above so the groups stay balanced.
        it.endReplaceableGroup()
        it.endReplaceableGroup()
        return systemGestureExclusionModifier
    }
}
