/*
 * Supplies a singleton two-argument lambda that passes the text "Archery" and a value read through
 * the composer to b_2.b, or calls U() instead when the change bits and z() route it there.
 */
package zendesk.ui.compose.android.conversation.quickreply

import androidx.compose.material3.a0_2
import androidx.compose.material3.c0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o_2

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$QuickReplyOptionChipKt$lambda_1$1` : Lambda<Unit>(2),
  Function2<j_2, Int, Unit> {
  override fun invoke(composer: j_2, changed: Int) {
    // The body runs unless changed masked with 0xb equals 2 and z() is true; for example changed 0
    // masks to 0, so it runs.
    if ((changed and 0xb) != 2 || !(composer as n_2).z()) {
      // Static read emitted by the Compose compiler; the value is unused
      val unusedMarker = o_2.a
      val localColorScheme = c0_2.a
      b_2.b(
        "Archery",
        ((composer as n_2).k(localColorScheme) as a0_2).g(),
        androidx.compose.foundation.interaction.n_2(),
        null,
        0L,
        0.0f,
        false,
        false,
        null,
        null,
        composer,
        6,
        1016,
      )
    } else {
      (composer as n_2).U()
    }
  }
}
