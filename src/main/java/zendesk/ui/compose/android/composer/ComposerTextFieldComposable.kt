/*
 * Holds the arguments of a ComposerTextField call (the text, enabled and focus state, colors,
 * callbacks, and the placeholder and sending icon slots) and replays them into a given Composer.
 * Values are fixed at construction, so each composition through one object uses the text and focus
 * captured then.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class ComposerTextFieldComposable(
    private val text: String,
    private val onValueChange: (String) -> Unit,
    private val onFocusChange: ((Boolean) -> Unit),
    private val isEnabled: Boolean,
    private val hasFocus: Boolean,
    private val borderColor: Color,
    private val sendingIcon: @Composable () -> Unit,
    private val modifier: Modifier,
    private val textColor: Color,
    private val placeholder: @Composable () -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // As in the other replay classes, the lowest bit of the changed flags is set before
        // updateChangedFlags.
        ComposerTextField(
            text = text,
            onValueChange = onValueChange,
            onFocusChange = onFocusChange,
            isEnabled = isEnabled,
            hasFocus = hasFocus,
            borderColor = borderColor,
            sendingIcon = sendingIcon,
            modifier = modifier,
            textColor = textColor,
            placeholder = placeholder,
            composer = p1,
            changed = updateChangedFlags(changed or 1),
            defaultFlags = default
        )
    }
}
