// Stand-in for media3's shrunk Format.Builder fields as the caption-track role sets them: a id,
// l container and m sample MIME type, e role and d selection flags, J accessibility channel,
// p initialization data.
package androidx.media3.common

class o_2 {
    @JvmField var a: String? = null
    @JvmField var l: String? = null
    @JvmField var m: String? = null
    @JvmField var e = 0
    @JvmField var d = 0
    @JvmField var J = 0
    @JvmField var p: List<ByteArray>? = null
}
