package configuration

import com.aldabex.mobile.fortersdk.Z2

/**
 * The SDK configuration HalaraApplication starts AldabexManager with: the merchant's account (site)
 * id, this device's user id, and the settings the remote configuration then overrides.
 */
class Config(val accountId: String?, val userId: String?) {
    @JvmField val settings = Settings()
    var merchantAccountId: String? = null
    /** Whether the remote configuration is fetched before the SDK starts. */
    var fetchRemoteConfig = true
    private var limit = 65536L

    constructor(other: Config) : this(other.accountId, other.userId) {
        settings.rawValues.putAll(other.settings.rawValues)
        merchantAccountId = other.merchantAccountId
        fetchRemoteConfig = other.fetchRemoteConfig
        limit = other.limit
    }

    /** The ids under the names the fetch and the authenticator use. */
    val clientId: String? = accountId
    val instanceId: String? = userId
    val endpoints: Settings get() = settings
    val properties: Settings get() = settings
    /** The ids the general analytics hits carry: this user and this run of the SDK. */
    val memberId: String get() = userId ?: ""
    val sessionId: String = java.util.UUID.randomUUID().toString()

    /** The largest event, in bytes, the SDK sends. */
    fun getLimit(): Long = limit

    fun maxEventSize(): Long = limit

    class Settings {
        val rawValues = HashMap<Z2, String?>().apply { for (key in Z2.values()) put(key, key.b) }
        val urls: HashMap<Z2, String?> get() = rawValues

        fun getInt(key: Z2): Int = rawValues[key]?.trim()?.toIntOrNull() ?: -1

        fun getBoolean(key: Z2): Boolean = rawValues[key]?.trim().toBoolean()

        fun intValue(key: Z2) = getInt(key)

        fun booleanValue(key: Z2) = getBoolean(key)
    }
}
