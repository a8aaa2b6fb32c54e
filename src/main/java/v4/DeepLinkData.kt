package v4

/** A deep link found on the device ([url]) and where it came from ([source]). */
data class DeepLinkData(val url: String, val source: String, val extra: Any?, val extra2: Any?)
