package zendesk.ui.compose.android.composer

import androidx.compose.ui.semantics.q_2
import androidx.compose.ui.semantics.s_2

/**
 * A class that modifies the semantics of the attach files button by setting its content description.
 *
 * @param attachButtonSemanticDescription The description used for accessibility.
 */
class AttachButtonSemantics(private val attachButtonSemanticDescription: String) :
    Function1<s_2, Unit> {
    /**
     * MessageComposerContent rebuilds this only when the description changes, not when the color
     * or flags change.
     */
    override fun invoke(semantics: s_2) {
        q_2.c(semantics, attachButtonSemanticDescription)
    }
}
