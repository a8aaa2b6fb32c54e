// Stand-in for Compose UI resource reads (renderer, not rebuilt): they read the composition's
// Android resources.
package androidx.compose.ui.res

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Painter
import androidx.compose.ui.unit.Dp

fun stringResource(id: Int): String = currentComposer.context.getString(id)
fun dimensionResource(id: Int): Dp = currentComposer.context.resources.let { Dp(it.getDimension(id) / it.displayMetrics.density) }
fun colorResource(id: Int): Color = Color(currentComposer.context.getColor(id))
fun painterResource(id: Int): Painter = Painter(id)
