// Stand-in for Compose UI text (renderer, not rebuilt): a fixed-advance text layout of 10 px per
// character and 20 px per line.
package androidx.compose.ui.text

import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit

data class TextStyle(val color: Color = Color.Unspecified, val fontSize: TextUnit? = null, val textAlign: TextAlign? = null) {
    companion object { val Default = TextStyle() }
}
class AnnotatedString(val text: String) { override fun toString() = text }

data class TextLayoutResult(val text: String) {
    val size: IntSize get() = IntSize(text.lines().maxOf { it.length } * 10, text.lines().size * 20)
    /** The character offset under a point. */
    fun getOffsetForPosition(position: Offset): Int {
        val lines = text.split('\n')
        val line = (position.y / 20).toInt().coerceIn(0, lines.size - 1)
        val before = lines.take(line).sumOf { it.length + 1 }
        return before + (position.x / 10).toInt().coerceIn(0, lines[line].length)
    }
}
class TextMeasurer { fun measure(text: String, style: TextStyle = TextStyle.Default) = TextLayoutResult(text) }
fun rememberTextMeasurer(): TextMeasurer = remember { TextMeasurer() }
