/*
 * Retrofit endpoint that POSTs one batch of analytics events, with a client identifier sent as a
 * query parameter.
 */
package zendesk.analyticskit.android.internal.data

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import zendesk.analyticskit.android.internal.data.AnalyticsEventsDto

internal interface AnalyticsApi {

    @POST("/frontendevents/dl")
    suspend fun sendEvents(
        @Query("client") client: String,
        @Body events: AnalyticsEventsDto
    )
}
