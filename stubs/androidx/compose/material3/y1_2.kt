// Stand-in for media3's shrunk track id generator (SharedPrefsStorage kind 1): a and b check the
// generator is ready, c the track id, e the format id; name only.
package androidx.compose.material3

class y1_2 {
    @JvmField var c = 0
    @JvmField var e: Any? = null
    fun a() {}
    fun b() {}
}
