package zendesk.ui.compose.android.utils

import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

/** Resource reads of the messaging composables. */
object a_2 {
    /** A float dimension (e.g. an alpha). */
    @JvmStatic fun a(composer: j_2, id: Int): Float = (composer as n_2).context.resources.getFloat(id)
}
