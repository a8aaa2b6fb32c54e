/*
 * Immutable NSD settings, compared and copied by value as a data class.
 */
package app.events

data class NsdConfiguration(
    val servicesToMonitor: List<String>,
    val discoveryDuration: Long,
    val maxServicesToCollect: Int,
    val shouldLockMulticast: Boolean
)
