// Stand-in: a native-library loader's logger (y's APK search, name only).
package network

fun interface ApkLogger {
    fun log(format: String, vararg args: Any?)
}
