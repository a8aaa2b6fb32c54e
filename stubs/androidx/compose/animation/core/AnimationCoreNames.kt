// Stand-ins for Compose animation-core's shrunk names that TaggedWrapper's spring-spec tags use
// (names only): m_2 an animation vector (b its size, a a value), n_2 a vectorized spec, y a float
// spec, a0_2 a float spring spec, k1_2 the per-index specs, i1_2 the spring defaults.
package androidx.compose.animation.core

abstract class m_2 {
    abstract fun b(): Int

    abstract fun a(index: Int): Float
}

interface n_2 {
    fun a(): Boolean

    fun b(initialValue: m_2, targetValue: m_2, initialVelocity: m_2): Long

    fun f(playTimeNanos: Long, initialValue: m_2, targetValue: m_2, initialVelocity: m_2): m_2

    fun k(initialValue: m_2, targetValue: m_2, initialVelocity: m_2): m_2

    fun m(playTimeNanos: Long, initialValue: m_2, targetValue: m_2, initialVelocity: m_2): m_2
}

interface y

class a0_2(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: Float) : y

interface k1_2 {
    fun get(index: Int): y
}

object i1_2 {
    @JvmField
    val a: Any? = null
}
