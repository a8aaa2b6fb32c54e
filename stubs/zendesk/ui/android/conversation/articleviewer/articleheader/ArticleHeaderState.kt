// Stand-in for the messaging SDK's article-viewer header state (not served): only the button
// name its click callback receives (SharedLambda kind 3, name only).
package zendesk.ui.android.conversation.articleviewer.articleheader

class ArticleHeaderState {
    enum class ButtonName
}
