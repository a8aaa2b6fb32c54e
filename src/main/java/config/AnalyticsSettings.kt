package config

/** The analytics kit's settings: the frontend-events base URL and the messaging settings' analytics part. */
class AnalyticsSettings(val baseUrl: String, val settings: settings.AnalyticsConfig) {
    val batchSendSize: Int get() = settings.batchSendSize
}

/** The providers' name for the same settings. */
typealias AnalyticsKitSettings = AnalyticsSettings
