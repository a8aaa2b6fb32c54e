package com.aldabex.mobile.common

/** What NetworkMonitor last heard from the system about the validated internet network. */
enum class NetworkAvailability { UNKNOWN, AVAILABLE, LOST, UNAVAILABLE }
