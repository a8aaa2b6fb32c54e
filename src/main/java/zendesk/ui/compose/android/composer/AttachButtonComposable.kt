/*
 * Captures the arguments of an AttachButton call and replays them into a given Composer, so the
 * same button can be composed again later.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class AttachButtonComposable(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val content: @Composable BoxScope.() -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // The stored changed flags get their lowest bit set and pass through updateChangedFlags;
        // the default flags pass unchanged.
        AttachButton(
            onClick = onClick,
            modifier = modifier,
            content = content,
            composer = p1,
            changed = updateChangedFlags(changed or 1),
            defaultFlags = default
        )
    }
}
