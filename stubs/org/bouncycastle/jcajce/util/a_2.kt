// Stand-in for a shrunk Compose spring spec without a threshold, under the name TaggedWrapper tag 3
// builds (name only): it stays at its target at once.
package org.bouncycastle.jcajce.util

import androidx.compose.animation.core.m_2
import androidx.compose.animation.core.n_2

class a_2(val dampingRatio: Float, val stiffness: Float) : n_2 {
    override fun a(): Boolean = false

    override fun b(initialValue: m_2, targetValue: m_2, initialVelocity: m_2): Long = 0L

    override fun f(playTimeNanos: Long, initialValue: m_2, targetValue: m_2, initialVelocity: m_2): m_2 = targetValue

    override fun k(initialValue: m_2, targetValue: m_2, initialVelocity: m_2): m_2 = initialVelocity

    override fun m(playTimeNanos: Long, initialValue: m_2, targetValue: m_2, initialVelocity: m_2): m_2 = initialVelocity
}
