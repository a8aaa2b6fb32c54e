// Stand-ins for the messaging SDK's guide article viewer sheet and its states: only the shrunk
// statics that DelegateCallback's kinds 18 and default forward to (names only).
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import braleza.BraleZaRendering

sealed class GuideArticleViewerState {
    object Loading : GuideArticleViewerState()

    class Error : GuideArticleViewerState()
}

class GuideArticleViewerBottomSheetFragment {
    companion object {
        @JvmStatic
        fun h(fragment: GuideArticleViewerBottomSheetFragment, state: GuideArticleViewerState.Loading, rendering: BraleZaRendering): BraleZaRendering = rendering

        @JvmStatic
        fun p(fragment: GuideArticleViewerBottomSheetFragment, state: GuideArticleViewerState.Error, rendering: BraleZaRendering): BraleZaRendering = rendering
    }
}
