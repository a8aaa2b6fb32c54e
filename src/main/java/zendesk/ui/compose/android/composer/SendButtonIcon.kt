package zendesk.ui.compose.android.composer

import androidx.compose.material3.h1_2
import androidx.compose.foundation.e_2
import androidx.compose.foundation.layout.j1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.k_2
import t8.g_2

/**
 * A lambda that displays the send button icon with the given appearance properties.
 *
 * @param sendButtonSemanticDescription A description of the button used for accessibility purposes.
 * @param sendButtonColor The color applied to the send button.
 * @param dirty Internal state tracking for efficient recompositions.
 */
class SendButtonIcon(
    private val sendButtonSemanticDescription: String,
    private val sendButtonColor: Long,
    private val dirty: Int
) : Function2<j_2, Int, Unit> {
    /**
     * The body runs when changed masked with 11 (0b1011) is not 2, or when z() returns false.
     * Otherwise only U() is called and the icon is not emitted again.
     */
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 11) != 2 || !(composer as n_2).z()) {
            val unused = o_2.a
            val iconPainter = g_2.J(composer, com.teltalio.halara.R.drawable.zuic_ic_send)

            val iconSize = um.a_2.V(
                composer,
                com.teltalio.halara.R.dimen.zuic_message_composer_icon_size
            )

            val iconModifier = e_2.e(
                j1_2.j(k_2.a, iconSize),
                r_2.h,
                u_2.a
            )

            // Infix shr, and and or evaluate left to right. For dirty = 0x70000 the flags are
            // ((0x70000 shr 6) and 0x1c00) or 8 = 0x1C08. Bit 3 (8) is always set.
            h1_2.a(
                iconPainter,
                sendButtonSemanticDescription,
                iconModifier,
                sendButtonColor,
                composer,
                dirty shr 6 and 0x1c00 or 8,
                0
            )
        } else {
            (composer as n_2).U()
        }
    }
}
