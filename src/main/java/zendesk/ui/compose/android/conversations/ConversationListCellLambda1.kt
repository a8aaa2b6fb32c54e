package zendesk.ui.compose.android.conversations

import androidx.compose.material3.a0_2
import androidx.compose.material3.c0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.graphics.r_2

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$ConversationListCellKt$lambda_1$1` : Lambda<Unit>(2),
  Function2<j_2, Int, Unit> {
  override fun invoke(composer: j_2, changed: Int) {
    if ((changed and 0xb) != 2 || !(composer as n_2).z()) {
      // Static read emitted by the Compose compiler; the value is unused
      val unusedMarker = o_2.a
      val localColorScheme = c0_2.a
      val currentComposer = composer as n_2
      // Each of the three reads calls k(c0_2.a) again and takes b(), so all three start from one
      // source; only the third later passes through r_2.b with the timestamp alpha dimen.
      val botNameColor = (currentComposer.k(localColorScheme) as a0_2).b()
      val displayNameColor = (currentComposer.k(localColorScheme) as a0_2).b()
      val timestampBaseColor = (currentComposer.k(localColorScheme) as a0_2).b()
      b_2.b(
        "",
        "Jordan",
        "What can I help you with",
        "Just now",
        100,
        botNameColor,
        displayNameColor,
        r_2.b(
          zendesk.ui.compose.android.utils.a_2.a(
            composer,
            com.teltalio.halara.R.dimen.zuic_conversation_list_cell_timestamp_alpha,
          ),
          timestampBaseColor,
        ),
        r_2.e,
        r_2.f,
        `ComposableSingletons$ConversationListCellKt$lambda_1$1$1`,
        null,
        0.0f,
        composer,
        905997750,
        6,
        6144,
      )
    } else {
      (composer as n_2).U()
    }
  }
}
