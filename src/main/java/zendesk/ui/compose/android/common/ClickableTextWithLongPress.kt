package zendesk.ui.compose.android.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * Text composable that supports a click and a long click action.
 * A click reports the character offset under the tap once the text has been laid out.
 */
@Composable
internal fun LongClickableText(
    text: AnnotatedString,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onLongClick: () -> Unit,
) {
    // Holds the most recent layout from onTextLayout. Until the first layout arrives it is null,
    // so taps are ignored.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keyed on both callbacks, so the gesture block restarts when a caller passes new ones. It reads
    // layoutResult through state, so each tap uses the current layout.
    val pressIndicator = Modifier.pointerInput(onClick, onLongClick) {
        // A long press only calls onLongClick and reports no character offset.
        detectTapGestures(onLongPress = {
            onLongClick()
        }) { offset ->
            layoutResult?.let { layoutResult ->
                onClick(layoutResult.getOffsetForPosition(offset))
            }
        }
    }
    Text(
        text = text,
        modifier = modifier.then(pressIndicator),
        onTextLayout = { layoutResult = it },
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines
    )
}
