// Stand-in for a shrunk indexed lookup (SwitchFunction1 kind 10, name only).
package c0

fun interface j_2 {
    fun b(index: Int): Any?
}
