package zendesk.ui.compose.android.composer

import androidx.compose.ui.semantics.q_2
import androidx.compose.ui.semantics.s_2

/**
 * A class that modifies the placeholder text's semantics by setting its content description.
 *
 * @param placeholderSemanticDescription The description used for accessibility.
 */
class PlaceholderSemantics(private val placeholderSemanticDescription: String) : (s_2) -> Unit {
    /**
     * Built and remembered by PlaceholderText, which replaces it only when the description changes
     * or the slot holds i_2.a.
     */
    override fun invoke(semantics: s_2) {
        q_2.c(semantics, placeholderSemanticDescription)
    }
}
