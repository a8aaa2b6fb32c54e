// Shrunk name of Compose's composableLambda (stand-in): a lambda that runs its block in its own group.
package qn

import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

/** A composable lambda: invoked with or without a receiver, it runs block inside a group keyed by key. */
class ComposableLambda(private val key: Int, private val block: Any) : Function2<j_2, Int, Unit>, Function3<Any?, j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        (composer as n_2).a0(key)
        if (block is Function3<*, *, *, *>) (block as Function3<Any?, j_2, Int, Unit>)(null, composer, changed)
        else (block as Function2<j_2, Int, Unit>)(composer, changed)
        composer.s(false)
    }
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composer: j_2, changed: Int) {
        (composer as n_2).a0(key)
        if (block is Function3<*, *, *, *>) (block as Function3<Any?, j_2, Int, Unit>)(receiver, composer, changed)
        else (block as Function2<j_2, Int, Unit>)(composer, changed)
        composer.s(false)
    }
}

object a_2 { @JvmStatic fun k(composer: j_2, key: Int, block: Any) = ComposableLambda(key, block) }
