// Stand-in for media3's MimeTypes under its shrunk name (SharedPrefsStorage kind 1): n normalizes
// a MIME type through the served class.
package androidx.media3.common

object f0_2 {
    @JvmStatic
    fun n(mimeType: String?): String? = mimeType?.let { MimeTypes.normalizeMimeType(it) }
}
