/*
 * Shows the composer's placeholder: a hint string and a color are loaded from resources, then
 * passed to b_2.d with a modifier whose semantics lambda is a PlaceholderSemantics holding the
 * description. That PlaceholderSemantics instance is kept in a composer slot across calls.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.k_2
import androidx.compose.ui.semantics.s_2

import s8.r_2

/**
 * A lambda that displays the placeholder text in the message composer.
 *
 * @param placeholderSemanticDescription A description of the placeholder text used for accessibility purposes.
 */
class PlaceholderText(private val placeholderSemanticDescription: String) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // With changed = 2 the mask gives 2, so the body is skipped only if z() also returns true;
        // with changed = 3 the mask gives 3 and the body always runs.
        if ((changed and 11) != 2 || !(composer as n_2).z()) {
            val unused = o_2.a
            val placeholderText = wb.a_2.F(composer, com.teltalio.halara.R.string.zuia_hint_type_message)
            val placeholderColor = r_2.e(composer, com.teltalio.halara.R.color.default_color)

            val composerImpl = composer as n_2
            composerImpl.a0(1157296644)
            val semanticsInvalid = composerImpl.e(placeholderSemanticDescription)
            var placeholderSemantics = composerImpl.E()
            // A new PlaceholderSemantics is built and stored only when e() is true for the
            // description or the slot still holds i_2.a; otherwise the stored instance is reused.
            if (semanticsInvalid || placeholderSemantics === i_2.a) {
                placeholderSemantics = PlaceholderSemantics(placeholderSemanticDescription)
                composerImpl.m0(placeholderSemantics)
            }
            composerImpl.s(false)

            // False is passed to i_2.g here, while the send and attach buttons pass true.
            b_2.d(
                placeholderText,
                placeholderColor,
                androidx.compose.ui.semantics.i_2.g(
                    k_2.a,
                    false,
                    placeholderSemantics as (s_2) -> Unit
                ),
                composer,
                0,
                0
            )
        } else {
            (composer as n_2).U()
        }
    }
}
