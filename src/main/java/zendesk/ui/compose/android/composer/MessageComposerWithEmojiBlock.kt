/*
 * Previews the message input block with an escaped starting string, keeping its text and focus in
 * saveable state that the block's callbacks write back into. Each edit or focus change flows up
 * through a callback, updates the state and recomposes the block; sending logs a debug line, then
 * clears the text.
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
internal fun MessageComposerWithEmoji() {
    // rememberSaveable keeps the text across recomposition and saved-state restore, and each edit
    // replaces the whole string through onInputValueChange.
    val inputValueState = rememberSaveable { mutableStateOf("\ud83c\udf63") }
    val focusState = rememberSaveable { mutableStateOf(false) }

    MaterialTheme {
        Surface {
            // The active color follows focus, so while unfocused both color arguments come from
            // the same false-based call and look alike.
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
