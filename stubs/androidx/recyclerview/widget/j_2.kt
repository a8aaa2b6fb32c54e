// Stand-in for shrunk list and pigeon helpers: h(n, list) reads the n-th element from the end;
// A(code, message, details) builds a webview_flutter pigeon error.
package androidx.recyclerview.widget

object j_2 {
    @JvmStatic
    fun h(fromEnd: Int, list: List<*>): Any? = list[list.size - fromEnd]

    @JvmStatic
    fun A(code: String, message: String, details: String): List<Any?> = listOf(code, message, details)
}
