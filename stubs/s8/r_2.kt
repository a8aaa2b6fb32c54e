// Shrunk name of Compose's colorResource (stand-in): the colour as an ARGB long.
package s8

import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

object r_2 { @JvmStatic fun e(composer: j_2, id: Int): Long = (composer as n_2).context.getColor(id).toLong() and 0xFFFFFFFFL }
