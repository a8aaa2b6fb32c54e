package zendesk.analyticskit.android.internal.di

/** The analytics kit's network module (its providers are the factories in this package). */
class AnalyticsKitNetworkModule
