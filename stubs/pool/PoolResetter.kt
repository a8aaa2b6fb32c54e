// Stand-in for a shrunk object-pool resetter (MediaUtils.reset clears a pooled list).
package pool

interface PoolResetter {
    fun reset(o: Any)
}
