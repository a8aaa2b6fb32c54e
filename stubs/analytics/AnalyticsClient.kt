// Stand-in for the messaging SDK's analytics-kit client (shrunk, not served): the facade that
// reflect/g_2's provider role builds over the analytics repository.
package analytics

import zendesk.analyticskit.android.internal.data.AnalyticsRepository

internal class AnalyticsClient(@JvmField val repository: AnalyticsRepository)
