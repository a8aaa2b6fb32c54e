// Stand-in for a shrunk supplier type (Guava's Supplier) of navigation/i_2.
package supply

interface ValueProvider {
    fun get(): Any?
}
