// Stand-in for Compose foundation (renderer, not rebuilt): Image and the background/clickable
// modifiers record what they were given.
package androidx.compose.foundation

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Painter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** background. */
object e_2 { @JvmStatic fun e(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.element("background", color, shape) }
fun Modifier.background(color: Color, shape: Shape = RectangleShape) = e_2.e(this, color.value, shape)
fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Unit) = element("clickable", enabled, onClick)

fun Image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, colorFilter: ColorFilter? = null) =
    currentComposer.emit("Image", modifier, mapOf("painter" to painter, "contentDescription" to contentDescription, "colorFilter" to colorFilter?.color?.value))
