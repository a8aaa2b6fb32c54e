package zendesk.ui.compose.android.conversation.quickreply

import androidx.compose.foundation.clickable
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.element

/** The quick-reply option chip. */
object b_2 {
    /** A chip with the option's text; a tap calls onClick while enabled (none: not clickable). */
    @JvmStatic fun b(
        text: String, color: Long, interactionSource: androidx.compose.foundation.interaction.n_2, modifier: Modifier?,
        backgroundColor: Long, borderWidth: Float, selected: Boolean, enabled: Boolean, onClick: (() -> Unit)?, leadingIcon: Any?,
        composer: j_2, changed: Int, defaultFlags: Int,
    ) {
        val c = composer as n_2
        c.b0(-1472838389)
        val click = onClick
        val chipModifier = (modifier ?: Modifier).element("border", borderWidth, color, selected)
        Surface(if (click == null) chipModifier else chipModifier.clickable(enabled = enabled, onClick = click), color = Color(backgroundColor)) {
            Text(text = text, color = Color(color))
        }
        c.u()
    }
}
