package com.aldabex.mobile.fortersdk

// EventDispatcher2 reads the settings under this name.
typealias ConfigKey = Z2

/** A setting of the SDK configuration; `b` is its value until the remote configuration sets one. */
enum class Z2(val b: String?) {
    BASE_API_URL(null),
    ERROR_REPORTING_API_URL(null),
    NETWORK_SUBMIT_INTERVAL_SECONDS("10"),
    EVENT_MAX_AGE_SECONDS("86400"),
    BUFFER_MAX_EVENTS("100"),
    NETWORK_INITIAL_SOCKET_TIMEOUT("15000"),
    NETWORK_MAX_RETRIES("3"),
    NETWORK_TIMEOUT_BACKOFF_MULTIPLIER("2.0"),
    REDUCE_BACKGROUND_NETWORKING("false"),
    GZIP_ENABLED("false"),
    EXPLICIT_BUFFER_FLUSHING("false"),
    CACHE_EVENTS("false"),
    SHOULD_REGISTER_FOR_LOCATION_UPDATES("false"),
    LOCATION_REFRESH_RATIO_METERS("100"),
    LOCATION_REFRESH_RATIO_SECONDS("600"),
}
