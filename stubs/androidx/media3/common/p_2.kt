// Stand-in for media3's shrunk Format as MediaUtils reads it: n the sample MIME type, q the
// initialization data, taken from the served Format.
package androidx.media3.common

class p_2(format: Format) {
    @JvmField val n: String? = format.sampleMimeType
    @JvmField val q: List<ByteArray> = format.initializationData
}
