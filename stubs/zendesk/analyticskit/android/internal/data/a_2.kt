// The shrunk name reflect/g_2's provider role casts the analytics repository to.
package zendesk.analyticskit.android.internal.data

internal typealias a_2 = AnalyticsRepository
