// Stand-in for shrunk Kotlin string helpers merged into one class: p = String.format over the
// first n arguments (message names the null check), g = prefix + value + suffix.
package androidx.compose.foundation.text.selection

object f_2 {
    @JvmStatic
    fun p(args: Array<Any>, count: Int, format: String, message: String): String =
        checkNotNull(String.format(format, *args.copyOf(count))) { message }

    @JvmStatic
    fun g(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix

    /** media3's caption-track role: hands the built format to the track. */
    @JvmStatic
    fun z(builder: androidx.media3.common.o_2, track: app.extract.TrackSink) = track.format(builder)
}
