// Stand-in for Compose Material 3 (renderer, not rebuilt): theme values, and Surface, Icon, Text,
// IconButton, Divider and the dropdown menu emit nodes recording what they were given.
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Painter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** ColorScheme; a() background, b() onSurface, g() primary. */
class ColorScheme(val primary: Color = Color(0xFF1F73B7), val background: Color = Color.White, val onSurface: Color = Color(0xFF2F3941)) {
    fun a(): Long = background.value
    fun b(): Long = onSurface.value
    fun g(): Long = primary.value
}
typealias a0_2 = ColorScheme
class Typography(val bodyMedium: TextStyle = TextStyle.Default)

val LocalColorScheme = CompositionLocal { ColorScheme() }
object c0_2 { @JvmField val a = LocalColorScheme }

object MaterialTheme {
    val colorScheme: ColorScheme get() = currentComposer.consume(LocalColorScheme)
    val typography: Typography get() = Typography()
}
fun MaterialTheme(colorScheme: ColorScheme = ColorScheme(), content: () -> Unit) =
    currentComposer.provide(LocalColorScheme to colorScheme) { content() }

/** MaterialTheme (colorScheme, shapes, typography, content). */
object o_2 {
    @JvmStatic fun f(colorScheme: ColorScheme?, shapes: Any?, typography: Any?, content: Function2<j_2, Int, Unit>, composer: j_2, changed: Int, default: Int) =
        (composer as n_2).provide(LocalColorScheme to (colorScheme ?: ColorScheme())) { content(composer, 0) }
}

fun Surface(modifier: Modifier = Modifier, color: Color = Color.White, content: () -> Unit) =
    currentComposer.emit("Surface", modifier, mapOf("color" to color.value)) { content() }
/** Surface (modifier, shape, color, contentColor, tonal and shadow elevation, border, content). */
object i3_2 {
    @JvmStatic fun a(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
                     border: Any?, content: Function2<j_2, Int, Unit>, composer: j_2, changed: Int, default: Int) =
        (composer as n_2).emit("Surface", modifier ?: Modifier, mapOf("color" to color, "contentColor" to contentColor)) { content(composer, 0) }
}

fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    h1_2.a(painter, contentDescription, modifier, tint.value, currentComposer, 0, 0)
/** Icon (painter, contentDescription, modifier, tint). */
object h1_2 {
    @JvmStatic fun a(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long, composer: j_2, changed: Int, default: Int) =
        (composer as n_2).emit("Icon", modifier, mapOf("painter" to painter, "contentDescription" to contentDescription, "tint" to tint))
}

fun Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit? = null,
         style: TextStyle = TextStyle.Default, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip) =
    currentComposer.emit("Text", modifier, mapOf("text" to text, "color" to color.value, "fontSize" to fontSize, "maxLines" to maxLines))
fun Text(text: AnnotatedString, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default, softWrap: Boolean = true,
         overflow: TextOverflow = TextOverflow.Clip, maxLines: Int = Int.MAX_VALUE, onTextLayout: (TextLayoutResult) -> Unit = {}) {
    currentComposer.emit("Text", modifier, mapOf("text" to text.text, "color" to style.color.value, "maxLines" to maxLines))
    onTextLayout(TextLayoutResult(text.text))
}

fun Divider(modifier: Modifier = Modifier, color: Color = Color.Gray) = currentComposer.emit("Divider", modifier, mapOf("color" to color.value))

fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: () -> Unit) =
    currentComposer.emit("IconButton", modifier, mapOf("onClick" to onClick, "enabled" to enabled)) { content() }

fun DropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier = Modifier, content: ColumnScope.() -> Unit) {
    if (expanded) currentComposer.emit("DropdownMenu", modifier, mapOf("onDismissRequest" to onDismissRequest)) { ColumnScope.content() }
}
fun DropdownMenuItem(text: () -> Unit, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    currentComposer.emit("DropdownMenuItem", modifier, mapOf("onClick" to onClick, "enabled" to enabled)) { text() }

fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    currentComposer.emit("ProgressIndicator", modifier, mapOf("color" to color.value))
