// Shrunk name of Compose's stringResource (stand-in): reads the composition's resources.
package wb

import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

object a_2 { @JvmStatic fun F(composer: j_2, id: Int): String = (composer as n_2).context.getString(id) }
