package zendesk.ui.compose.android.composer

import androidx.compose.ui.semantics.q_2
import androidx.compose.ui.semantics.s_2

/**
 * A class that modifies the semantics of the send button by setting its content description.
 *
 * @param sendButtonSemanticDescription The description used for accessibility.
 */
class SendButtonSemantics(private val sendButtonSemanticDescription: String) : (s_2) -> Unit {
    override fun invoke(semantics: s_2) {
        // SendButtonContent remembers this and rebuilds it only when the description changes, so
        // one instance serves every recomposition with the same description.
        q_2.c(semantics, sendButtonSemanticDescription)
    }
}
