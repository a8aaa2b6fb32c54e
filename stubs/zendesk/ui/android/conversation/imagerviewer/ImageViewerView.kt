// Stand-in for the messaging SDK's image viewer view (zendesk.ui.android, not served): holds its
// rendering in [c] (SwitchFunction0 kind 5 runs its close callback); `f` names its companion.
package zendesk.ui.android.conversation.imagerviewer

import android.content.Context
import android.widget.FrameLayout
import app.imageviewer.ImageViewerRendering

class ImageViewerView(context: Context) : FrameLayout(context) {
    @JvmField
    var c = ImageViewerRendering()

    companion object f
}
