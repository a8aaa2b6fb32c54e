/*
 * Like RetryErrorLambda2 but passes d_2.c to i3_2.a; when changed and 11 is 2 and z() is true, U()
 * runs instead.
 */
package zendesk.ui.compose.android.common

import androidx.compose.material3.i3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

internal object RetryErrorLambda4 : Function2<j_2, Int, Unit> {
  override fun invoke(composer: j_2, changed: Int) {
    if ((changed and 11) != 2 || !(composer as n_2).z()) {
      i3_2.a(null, null, 0L, 0L, 0.0f, 0.0f, null, d_2.c, composer, 12582912, 127)
    } else {
      (composer as n_2).U()
    }
  }
}
