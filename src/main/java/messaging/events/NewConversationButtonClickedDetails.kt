/*
 * Wraps the source value recorded when a new-conversation button is clicked.
 */
package messaging.events

import zendesk.android.events.NewConversationSource

public data class NewConversationButtonClickedDetails(
    val newConversationSource: NewConversationSource
)
