// Stand-in for Zendesk classic messaging's insets helper (not served): pads a view by the system
// bars' inset on the given side.
package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import zendesk.commonui.InsetType

object InsetsHelper {
    @JvmStatic
    fun applyInsets(view: View, side: InsetType) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            if (side == InsetType.TOP) v.setPadding(v.paddingLeft, bars.top, v.paddingRight, v.paddingBottom)
            else v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom)
            insets
        }
    }
}
