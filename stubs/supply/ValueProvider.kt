// Stand-in for a shrunk supplier type (Guava's Supplier) of navigation/i_2.
package supply

interface ValueProvider {
    fun get(): Any?
}

/** The same supplier under the name MediaUtils implements. */
typealias InstanceSupplier = ValueProvider
