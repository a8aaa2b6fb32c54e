// Stand-in for AndroidX's CoordinatorLayout, with only the insets setter navigation/i_2 calls.
package androidx.coordinatorlayout.widget

import android.content.Context
import android.widget.FrameLayout
import androidx.core.view.g2_2

open class CoordinatorLayout(context: Context) : FrameLayout(context) {
    open fun setWindowInsets(insets: g2_2): g2_2 = insets
}
