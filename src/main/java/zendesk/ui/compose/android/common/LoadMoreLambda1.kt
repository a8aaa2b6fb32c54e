/*
 * Composes a single a_2.c call in the FAILED state, with the failed-to-load string resource as its
 * text and the empty LoadMoreLambda1Click as its callback; if the skip test holds, it calls U()
 * instead.
 */
package zendesk.ui.compose.android.common

import androidx.compose.material3.a0_2
import androidx.compose.material3.c0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import zendesk.ui.compose.android.common.model.LoadMoreStatus

@Suppress("ComplexMethod", "DestructuringDeclarationWithTooManyEntries", "LabeledExpression")
internal object LoadMoreLambda1 : Function2<j_2, Int, Unit> {
  override fun invoke(composer: j_2, changed: Int) {
    // Skip only when the inputs are unchanged and the composer allows skipping
    if ((changed and 11) != 2 || !(composer as n_2).z()) {
      val text = wb.a_2.F(composer, com.teltalio.halara.R.string.zuia_load_more_messages_failed_to_load)
      val localColors = c0_2.a
      val composerImpl = composer as n_2
      // The three colour arguments come from one repeated expression; a value that is not an a0_2
      // makes the cast throw.
      val contentColor = (composerImpl.k(localColors) as a0_2).b()
      val labelColor = (composerImpl.k(localColors) as a0_2).b()
      val loadingIndicatorColor = (composerImpl.k(localColors) as a0_2).b()
      a_2.c(
        text,
        LoadMoreStatus.FAILED,
        contentColor,
        labelColor,
        loadingIndicatorColor,
        LoadMoreLambda1Click,
        null,
        0.0f,
        composer,
        196656,
        192,
      )
    } else {
      (composer as n_2).U()
    }
  }
}
