// Stand-in for the Zendesk UI's load-more view (not served): it holds the rendering [e] whose retry
// callback a click runs (DispatchingClickListener kind 12).
package zendesk.ui.android.common.loadmore

import android.content.Context
import android.widget.FrameLayout
import loadmore.LoadMoreRendering

class LoadMoreView(context: Context, @JvmField var e: LoadMoreRendering) : FrameLayout(context)
