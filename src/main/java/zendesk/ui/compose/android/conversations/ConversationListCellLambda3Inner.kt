/*
 * Empty zero-argument singleton lambda that lambda_3 passes to b_2.b; calling it does nothing.
 */
package zendesk.ui.compose.android.conversations

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$ConversationListCellKt$lambda_3$1$1` : Lambda<Unit>(0),
  Function0<Unit> {
  override fun invoke() {}
}
