// Stand-in for Compose's rememberSaveable (no saved-state registry here: it remembers like remember).
package androidx.compose.runtime.saveable

import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

object a_2 {
    @JvmStatic fun b(inputs: Array<Any>, saver: Any?, init: Function0<*>, composer: j_2, changed: Int): Any? {
        val c = composer as n_2
        var invalid = false
        inputs.forEach { invalid = c.e(it) or invalid }
        val v = c.E()
        if (invalid || v === i_2.a) { val n = init(); c.m0(n); return n }
        return v
    }
}

fun <T : Any> rememberSaveable(vararg inputs: Any?, init: () -> T): T =
    @Suppress("UNCHECKED_CAST") (a_2.b(inputs.map { it ?: Unit }.toTypedArray(), null, init, n_2.current!!, 0) as T)
