// Stand-in for the Facebook SDK's codeless view scanner under the shrunk names DeferredAction's
// kind 21 uses (names only; no job runs it).
package app.codeless

import android.view.View
import java.lang.ref.WeakReference

class ViewScanner(@JvmField val activityRef: WeakReference<*>)

object ViewTreeHelper {
    @JvmStatic
    fun collectViews(root: View): List<View> = listOf(root)

    @JvmStatic
    fun getText(view: View): String = (view as? android.widget.TextView)?.text?.toString().orEmpty()
}

object ViewListenerBinder {
    @JvmStatic
    fun bind(view: View, root: View, activityName: String) {}
}
