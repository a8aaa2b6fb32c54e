package zendesk.ui.compose.android.common.model

/** State of the load-more row: loading older messages, or failed to. */
enum class LoadMoreStatus { FAILED, LOADING }
