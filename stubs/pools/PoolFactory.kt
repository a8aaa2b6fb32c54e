// Stand-in: a pool's factory (TaggedWrapper's pool tag, name only).
package pools

interface PoolFactory {
    fun create(): Any
}
