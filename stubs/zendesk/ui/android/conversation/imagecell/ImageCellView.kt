// Stand-in for the messaging SDK's image cell view (zendesk.ui.android, not served): holds its
// rendering in [e]; `m` names its companion (names only).
package zendesk.ui.android.conversation.imagecell

import android.content.Context
import android.widget.FrameLayout
import app.imagecell.ImageCellRendering

class ImageCellView(context: Context) : FrameLayout(context) {
    @JvmField
    var e = ImageCellRendering()

    companion object m
}
