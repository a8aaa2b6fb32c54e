// Stand-in for media3's shrunk Format as MediaUtils reads it: n the sample MIME type, q the
// initialization data, a the id, e the role and d the selection flags, K the accessibility
// channel, taken from the served Format.
package androidx.media3.common

class p_2(format: Format) {
    @JvmField val n: String? = format.sampleMimeType
    @JvmField val q: List<ByteArray> = format.initializationData
    @JvmField val a: String? = format.id
    @JvmField val e: Int = format.roleFlags
    @JvmField val d: Int = format.selectionFlags
    @JvmField val K: Int = format.accessibilityChannel
}
