// Stand-in for Crashlytics' shrunk metadata sanitizer (DispatchRunnable kind 26): trims the value
// to the given length.
package metadata

object MetadataSanitizer {
    @JvmStatic
    fun sanitize(limit: Int, value: String?): String? = value?.trim()?.take(limit)
}
