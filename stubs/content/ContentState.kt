// Stand-in for the messaging SDK's retry-error view state (not served): the title, the colours of
// the retry label and the text, and the retry label (DelegateCallback kinds 7 and 16).
package content

data class ContentState(
    val title: String = "",
    val retryColor: Int = 0,
    val textColor: Int = 0,
    val retryLabel: String = "",
)
