package zendesk.ui.compose.android.conversation.quickreply

import qn.ComposableLambda

/** The quick-reply chip previews' composable lambdas. */
internal object a_2 {
    @JvmField val a = ComposableLambda(-686546209, `ComposableSingletons$QuickReplyOptionChipKt$lambda_1$1`)
    @JvmField val b = ComposableLambda(1205395540, `ComposableSingletons$QuickReplyOptionChipKt$lambda_2$1`)
    @JvmField val c = ComposableLambda(2003776157, `ComposableSingletons$QuickReplyOptionChipKt$lambda_3$1`)
    @JvmField val d = ComposableLambda(-399249518, `ComposableSingletons$QuickReplyOptionChipKt$lambda_4$1`)
}
