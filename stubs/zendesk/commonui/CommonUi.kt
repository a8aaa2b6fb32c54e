// Stand-ins for Zendesk's commonui pieces MessagingView uses (not served): the loading bar shown
// until the first render, and the window-inset sides.
package zendesk.commonui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

class AlmostRealProgressBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {
    fun stop() {
        visibility = View.GONE
    }
}

enum class InsetType { TOP, BOTTOM }
