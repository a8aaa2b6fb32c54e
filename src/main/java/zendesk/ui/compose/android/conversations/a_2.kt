package zendesk.ui.compose.android.conversations

import qn.ComposableLambda

/** The conversation-list cell previews' composable lambdas. */
internal object a_2 {
    @JvmField val a = ComposableLambda(1263640425, `ComposableSingletons$ConversationListCellKt$lambda_1$1`)
    @JvmField val b = ComposableLambda(-1429745022, `ComposableSingletons$ConversationListCellKt$lambda_2$1`)
    @JvmField val c = ComposableLambda(-1131383019, `ComposableSingletons$ConversationListCellKt$lambda_3$1`)
    @JvmField val d = ComposableLambda(289089780, `ComposableSingletons$ConversationListCellKt$lambda_4$1`)
}
