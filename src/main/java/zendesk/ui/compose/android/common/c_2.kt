package zendesk.ui.compose.android.common

import qn.ComposableLambda

/** The load-more row previews' composable lambdas. */
internal object c_2 {
    @JvmField val a = ComposableLambda(-1834227346, LoadMoreLambda1)
    @JvmField val b = ComposableLambda(1870322767, LoadMoreLambda2)
    @JvmField val c = ComposableLambda(-1018924652, LoadMoreLambda3)
    @JvmField val d = ComposableLambda(-1417209483, LoadMoreLambda4)
    @JvmField val e = ComposableLambda(1989442026, LoadMoreLambda5)
    @JvmField val f = ComposableLambda(1591157195, LoadMoreLambda6)
}
