// Shrunk name of Compose's dimensionResource (stand-in): the dimension in dp.
package um

import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

object a_2 {
    @JvmStatic fun V(composer: j_2, id: Int): Float = (composer as n_2).context.resources.let { it.getDimension(id) / it.displayMetrics.density }
}
