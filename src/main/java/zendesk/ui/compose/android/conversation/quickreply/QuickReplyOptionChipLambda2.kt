/*
 * Supplies a singleton two-argument lambda that calls i3_2.a with null and zero arguments plus
 * a_2.a, or calls U() when the masked change bits equal 2 and z() is true.
 */
package zendesk.ui.compose.android.conversation.quickreply

import androidx.compose.material3.i3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o_2

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$QuickReplyOptionChipKt$lambda_2$1` : Lambda<Unit>(2),
  Function2<j_2, Int, Unit> {
  override fun invoke(composer: j_2, changed: Int) {
    if ((changed and 0xb) != 2 || !(composer as n_2).z()) {
      // Static read emitted by the Compose compiler; the value is unused
      val unusedMarker = o_2.a
      // The eighth argument is the only one that differs from lambda_4, which passes a_2.c.
      i3_2.a(null, null, 0L, 0L, 0.0f, 0.0f, null, a_2.a, composer, 12582912, 127)
    } else {
      (composer as n_2).U()
    }
  }
}
