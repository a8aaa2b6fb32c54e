/*
 * Makes the same FAILED-state a_2.c call as LoadMoreLambda1, but it uses a long fixed literal in
 * place of the string resource lookup and LoadMoreLambda3Click as the callback. When the skip test
 * holds, U() replaces the whole body.
 */
package zendesk.ui.compose.android.common

import androidx.compose.material3.a0_2
import androidx.compose.material3.c0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import zendesk.ui.compose.android.common.model.LoadMoreStatus

@Suppress("ComplexMethod", "DestructuringDeclarationWithTooManyEntries", "LabeledExpression")
internal object LoadMoreLambda3 : Function2<j_2, Int, Unit> {
  override fun invoke(composer: j_2, changed: Int) {
    // Skip only when the inputs are unchanged and the composer allows skipping
    if ((changed and 11) != 2 || !(composer as n_2).z()) {
      val localColors = c0_2.a
      val composerImpl = composer as n_2
      // As in LoadMoreLambda1, all three colour arguments are built by the same expression, each
      // cast to a0_2 before b() is taken.
      val contentColor = (composerImpl.k(localColors) as a0_2).b()
      val labelColor = (composerImpl.k(localColors) as a0_2).b()
      val loadingIndicatorColor = (composerImpl.k(localColors) as a0_2).b()
      a_2.c(
        "Messages failed to load long long long long long long long long long long ",
        LoadMoreStatus.FAILED,
        contentColor,
        labelColor,
        loadingIndicatorColor,
        LoadMoreLambda3Click,
        null,
        0.0f,
        composer,
        196662,
        192,
      )
    } else {
      (composer as n_2).U()
    }
  }
}
