// Stand-in for the Zendesk UI's load-more status (not served).
package zendesk.ui.android.common.loadmore

class LoadMoreState {
    enum class LoadMoreStatus { LOADING, FAILED, NONE }
}
