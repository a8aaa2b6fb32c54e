package settings

/** The analytics part of the messaging settings. */
data class AnalyticsConfig(val batchSendSize: Int)

/** What the messaging settings hand the analytics kit. */
class AnalyticsService(val settings: AnalyticsConfig)
