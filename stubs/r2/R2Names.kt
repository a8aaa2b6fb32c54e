// Stand-ins for media3's shrunk Log (a_2) and Consumer (f_2) (DispatchRunnable kinds 8 and 10).
package r2

object a_2 {
    @JvmStatic
    fun h(tag: String, message: String, t: Throwable?) {
        android.util.Log.e(tag, message, t)
    }
}

fun interface f_2<T> {
    fun accept(value: T)
}
