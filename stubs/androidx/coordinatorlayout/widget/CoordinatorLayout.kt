// Stand-in for AndroidX's CoordinatorLayout, with only the insets setter navigation/i_2 calls and
// the constructors MessagingView (inflated from a layout) uses.
package androidx.coordinatorlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.g2_2

open class CoordinatorLayout(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle) {
    constructor(context: Context) : this(context, null, 0)

    open fun setWindowInsets(insets: g2_2): g2_2 = insets
}
