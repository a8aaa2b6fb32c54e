// Stand-in for androidx's ViewPager2 with the shrunk members TaggedWrapper's page action calls (names
// only): r whether user input is on, c select a page.
package androidx.viewpager2.widget

import android.content.Context
import android.widget.FrameLayout

class ViewPager2(context: Context) : FrameLayout(context) {
    var currentItem = 0

    @JvmField
    var r = true

    fun c(item: Int) {
        currentItem = item
    }
}
