// Shrunk name of Compose's painterResource (stand-in).
package t8

import androidx.compose.runtime.j_2
import androidx.compose.ui.graphics.Painter

object g_2 { @JvmStatic fun J(composer: j_2, id: Int): Painter = Painter(id) }
