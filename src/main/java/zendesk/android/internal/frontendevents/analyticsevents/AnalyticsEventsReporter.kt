package zendesk.android.internal.frontendevents.analyticsevents

import kotlinx.coroutines.CoroutineScope
import zendesk.android.internal.frontendevents.FrontendEventsClient
import zendesk.conversationkit.android.ConversationKit

/** Reports conversation events as frontend events, in its scope. */
class AnalyticsEventsReporter(val client: FrontendEventsClient, val scope: CoroutineScope, val conversationKit: ConversationKit)
