package zendesk.ui.compose.android.common

import qn.ComposableLambda

/** The retry-error row previews' composable lambdas. */
internal object d_2 {
    @JvmField val a = ComposableLambda(-1207361598, RetryErrorLambda1)
    @JvmField val b = ComposableLambda(425104643, RetryErrorLambda2)
    @JvmField val c = ComposableLambda(1006417344, RetryErrorLambda3)
    @JvmField val d = ComposableLambda(-1656083907, RetryErrorLambda4)
}
