/*
 * Builds the modifier for the no-argument system gesture exclusion: it reads the current View from
 * LocalView, remembers one SystemGestureExclusionModifier built from that View with null as its
 * second argument, and starts a DisposableEffect keyed on that instance before returning it. The
 * remembered value is recreated only when the View changes or nothing is stored yet, so
 * recompositions with the same View reuse the same modifier and effect.
 */
package androidx.compose.foundation

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal object SystemGestureExclusion2 : Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(composed: Modifier, composer: Composer, changed: Int): Modifier {
        val it = composer as ComposerImpl
        it.startReplaceableGroup(1120057036)
        it.startReplaceableGroup(1687674107)
        val view = it.consume(LocalView) as View
        it.startReplaceableGroup(511388516)
        // Non-short-circuit or makes both changed calls run on every composition, in the same
        // order.
        val invalid = it.changed(view) or it.changed(null)
        var rememberedValue = it.rememberedValue()
        if (invalid || rememberedValue == Composer.Empty) {

            val modifier = SystemGestureExclusionModifier(view, null)
            it.updateRememberedValue(modifier)
            rememberedValue = modifier

        }
        it.endReplaceableGroup()
        val systemGestureExclusionModifier = rememberedValue as SystemGestureExclusionModifier
        DisposableEffect(systemGestureExclusionModifier, ExcludeFromSystemGestureEffect(systemGestureExclusionModifier), it)
        it.endReplaceableGroup()
        it.endReplaceableGroup()
        return systemGestureExclusionModifier
    }
}
