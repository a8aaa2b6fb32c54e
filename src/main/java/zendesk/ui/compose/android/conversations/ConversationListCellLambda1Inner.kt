/*
 * Empty zero-argument singleton lambda that lambda_1 passes as b_2.b's eleventh argument.
 */
package zendesk.ui.compose.android.conversations

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$ConversationListCellKt$lambda_1$1$1` : Lambda<Unit>(0),
  Function0<Unit> {
  override fun invoke() {}
}
