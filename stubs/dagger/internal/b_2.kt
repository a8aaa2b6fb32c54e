// Stand-in for Dagger's shrunk Provider (get).
package dagger.internal

interface b_2 {
    fun get(): Any?
}
