// Stand-in for a shrunk list helper: h(n, list) reads the n-th element from the end.
package androidx.recyclerview.widget

object j_2 {
    @JvmStatic
    fun h(fromEnd: Int, list: List<*>): Any? = list[list.size - fromEnd]
}
