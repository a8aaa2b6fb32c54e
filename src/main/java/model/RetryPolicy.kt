package model

import java.util.concurrent.TimeUnit

/** How often and how long the REST layer retries: the number of retries and each attempt's timeout. */
data class RetryPolicy(val maxRetries: Int, val timeout: Long, val timeUnit: TimeUnit)
