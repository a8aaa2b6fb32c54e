package androidx.compose.foundation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlin.jvm.internal.Lambda

// Effect body that hands the remembered exclusion modifier to its dispose result.
class ExcludeFromSystemGestureEffect(
    private val modifier: SystemGestureExclusionModifier,
) : Lambda<DisposableEffectResult>(1), Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * DisposableEffect runs this when its key changes; the returned result is disposed before the
     * next run or when the effect leaves composition.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The dispose result holds the same modifier instance that this effect was keyed on.
        return SystemGestureExclusionEffect(modifier, 1)
    }
}
