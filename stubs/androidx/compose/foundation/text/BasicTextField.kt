// Stand-in for Compose's BasicTextField (renderer, not rebuilt): a "TextField" node holding the value,
// enabled flag and the value-change callback a test calls as typing would.
package androidx.compose.foundation.text

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

fun BasicTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
                   textStyle: TextStyle = TextStyle.Default, decorationBox: (innerTextField: () -> Unit) -> Unit = { it() }) =
    currentComposer.emit("TextField", modifier, mapOf("value" to value, "onValueChange" to onValueChange, "enabled" to enabled,
        "textColor" to textStyle.color.value)) {
        decorationBox { currentComposer.emit("InnerTextField", Modifier, mapOf("text" to value)) }
    }
