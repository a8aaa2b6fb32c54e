// Stand-in for the Compose helpers the shrinker put under this name: the node updater handed to a
// materializer (h), the four group ends after a row's children (A), and n: a message and a value
// joined (MediaUtils' unsupported-type message), w: a Date for a millisecond timestamp or for a
// clock's current time.
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

object a_2 {
    @JvmStatic fun h(composerImpl: n_2, composer: j_2, name: String, updater: j_2): j_2 = updater
    @JvmStatic fun A(composerImpl: n_2, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {
        composerImpl.s(a); composerImpl.s(b); composerImpl.s(c); composerImpl.s(d)
    }
    @JvmStatic fun n(message: String, value: Any?): String = message + value
    @JvmStatic fun w(timestamp: Long): java.util.Date = java.util.Date(timestamp)
    @JvmStatic fun w(clock: app.events.DateSource): java.util.Date = java.util.Date(clock.timestamp)
}
