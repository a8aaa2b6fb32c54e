// Stand-in for the Zendesk UI's load-more view state (not served).
package loadmore

import zendesk.ui.android.common.loadmore.LoadMoreState

data class LoadMoreViewState(
    val failedRetryText: String,
    val progressBarColor: Int,
    val failedRetryTextColor: Int,
    val status: LoadMoreState.LoadMoreStatus,
)
