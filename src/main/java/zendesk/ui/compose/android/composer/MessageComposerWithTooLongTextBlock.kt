/*
 * Previews the message input block with a multi-line starting text, wiring its text and focus
 * through saveable state that the callbacks update. The block reads the current values on each
 * recomposition and reports edits and focus changes back. Sending logs a debug line and then
 * empties the text, so the preview shows the empty composer afterwards.
 */
package zendesk.ui.compose.android.composer

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun MessageComposerWithTooLongText() {
    // trimIndent drops the first and last blank lines and the shared indent, so the value is the
    // digits 1 to 6 joined by newlines: six lines, eleven characters.
    val inputValueState =
        rememberSaveable {
            mutableStateOf(
                """
                1
                2
                3
                4
                5
                6
                """.trimIndent(),
            )
        }
    val focusState = rememberSaveable { mutableStateOf(false) }

    MaterialTheme {
        Surface {
            // Text-to-speech mode and sending are fixed on, the attach button does nothing, and
            // only the active color changes with focus while the inactive one always uses false.
            MessageInputBlock(
                inputValue = inputValueState.value,
                onInputValueChange = { inputValueState.value = it },
                isTextToSpeechMode = true,
                hasFocus = focusState.value,
                canSendMessage = true,
                textToSpeechActiveColor = focusState.value.getTextToSpeechActiveColor(),
                textToSpeechInactiveColor = false.getTextToSpeechActiveColor(),
                selectionColor = MaterialTheme.colorScheme.primary,
                handleColor = Color.Transparent,
                onAttachButtonClick = {},
                onSendButtonClick = {
                    Log.d("PREVIEW", "onSendButtonClick")
                    inputValueState.value = ""
                },
                onFocusChange = { focusState.value = it },
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background, RectangleShape),
            )
        }
    }
}
