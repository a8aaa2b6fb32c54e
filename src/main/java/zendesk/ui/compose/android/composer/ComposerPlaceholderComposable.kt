/*
 * Holds the text, color, modifier and flags of a ComposerPlaceholder call and replays them into a
 * given Composer when invoked.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class ComposerPlaceholderComposable(
    private val text: String,
    private val textColor: Color,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // Sets the lowest bit of the stored changed flags before updateChangedFlags; the default
        // flags pass as stored.
        ComposerPlaceholder(
            text = text,
            textColor = textColor,
            modifier = modifier,
            composer = p1,
            changed = updateChangedFlags(changed or 0x1),
            defaultFlags = default,
        )
    }
}
