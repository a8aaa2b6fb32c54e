/*
 * Holds the arguments of a ComposerContainer call, including its row content, and replays them
 * into a given Composer for a later composition.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ComposerContainerComposable(
    private val modifier: Modifier,
    private val content: @Composable RowScope.() -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // The lowest bit of the stored changed flags is set before updateChangedFlags; the default
        // flags pass unchanged.
        ComposerContainer(
            modifier = modifier,
            content = content,
            composer = p1,
            changed = updateChangedFlags(changed or 0x1),
            defaultFlags = default
        )
    }
}
