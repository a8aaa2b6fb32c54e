// Stand-in for okio's shrunk path factory (e.e: a string to a normalized okio.d0_2).
package okio.internal

import okio.Path.Companion.toPath
import okio.d0_2

object e_2 {
    @JvmField val e = Paths()

    class Paths {
        fun e(path: String): d0_2 = d0_2(path.toPath(true))
    }
}
