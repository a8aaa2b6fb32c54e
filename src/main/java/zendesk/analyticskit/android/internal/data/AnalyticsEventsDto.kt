package zendesk.analyticskit.android.internal.data

import dto.EventDto
import kotlinx.serialization.Serializable

/** The body of POST /frontendevents/dl: one batch of events. */
@Serializable
internal data class AnalyticsEventsDto(val events: List<EventDto>)
