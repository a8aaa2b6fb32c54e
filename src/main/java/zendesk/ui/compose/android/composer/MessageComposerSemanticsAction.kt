/*
 * Writes the captured attach button text as the node's content description, which accessibility
 * services announce.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class MessageComposerSemanticsAction(
    private val attachButtonSemanticDescription: String,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = attachButtonSemanticDescription
    }
}
