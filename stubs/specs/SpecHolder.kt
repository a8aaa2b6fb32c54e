// Stand-in for a shrunk Compose spring-spec holder (TaggedWrapper tags 2 and 3, names only): it hands
// each call to the spec it holds.
package specs

import androidx.compose.animation.core.m_2
import androidx.compose.animation.core.n_2

class SpecHolder(val spec: n_2) {
    var pager: Any? = null

    fun a(): Boolean = spec.a()

    fun b(initialValue: m_2, targetValue: m_2, initialVelocity: m_2): Long = spec.b(initialValue, targetValue, initialVelocity)

    fun f(playTimeNanos: Long, initialValue: m_2, targetValue: m_2, initialVelocity: m_2): m_2 =
        spec.f(playTimeNanos, initialValue, targetValue, initialVelocity)

    fun k(initialValue: m_2, targetValue: m_2, initialVelocity: m_2): m_2 = spec.k(initialValue, targetValue, initialVelocity)

    fun m(playTimeNanos: Long, initialValue: m_2, targetValue: m_2, initialVelocity: m_2): m_2 =
        spec.m(playTimeNanos, initialValue, targetValue, initialVelocity)
}
