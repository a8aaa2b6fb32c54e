package device

/**
 * The SDK's endpoints: ClientInitTask publishes the configuration's base and error-reporting API
 * URLs here once the configuration is valid.
 */
class DeviceInfoProvider {
    companion object {
        @JvmStatic
        var baseApiUrl: String? = null

        @JvmStatic
        var errorReportingApiUrl: String? = null
    }
}
