/*
 * Swaps a view's background as accessibility focus changes: each time node info is built, a
 * focused node gets whatever FocusBorder.g returns for the view, offsets and color, and an
 * unfocused node gets the saved background back.
 */
package app.ui.util

import android.graphics.drawable.Drawable
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class FocusHighlightDelegate(
    private val view: View,
    private val focusLeft: Int,
    private val focusTop: Int,
    private val focusColor: Int,
    private val unfocusedBackground: Drawable?
) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        // Super fills in the node info, including its focus state, before that state is read
        // below.
        super.onInitializeAccessibilityNodeInfo(host, info)
        if (info.isAccessibilityFocused) {
            view.background = FocusBorder.g(
                view,
                focusLeft,
                focusTop,
                focusColor
            )
        } else {
            view.background = unfocusedBackground
        }
    }
}
