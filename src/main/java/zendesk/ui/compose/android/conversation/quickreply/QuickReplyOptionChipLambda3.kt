/*
 * Same shape as lambda_1, but hands b_2.b a sentence that itself says it spans two lines; when the
 * masked change bits equal 2 and z() is true, U() is called instead.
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

internal object `ComposableSingletons$QuickReplyOptionChipKt$lambda_3$1` : Lambda<Unit>(2),
  Function2<j_2, Int, Unit> {
  override fun invoke(composer: j_2, changed: Int) {
    if ((changed and 0xb) != 2 || !(composer as n_2).z()) {
      // Static read emitted by the Compose compiler; the value is unused
      val unusedMarker = o_2.a
      val localColorScheme = c0_2.a
      // Every argument after the text matches lambda_1, including the g() value read from the
      // composer and the trailing 6 and 1016, so the text is the only input that changes.
      b_2.b(
        "A really long example of a quick reply that spans two lines.",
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
