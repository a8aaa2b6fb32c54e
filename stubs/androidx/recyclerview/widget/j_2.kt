// Stand-in for a shrunk pigeon error builder (A: code, message, details) of webview_flutter.
package androidx.recyclerview.widget

object j_2 {
    @JvmStatic
    fun A(code: String, message: String, details: String): List<Any?> = listOf(code, message, details)
}
