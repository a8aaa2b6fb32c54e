/*
 * Accessibility delegate that changes a view's background as accessibility focus arrives and
 * leaves, with mode choosing the target. In mode 0 a CheckedTextView gets the adapter's highlight
 * drawable while focused, and loses it when focus leaves. In any other mode an ImageButton gets a
 * stroked oval colored from the header view while focused, and a flat color otherwise. The work
 * happens in onInitializeAccessibilityNodeInfo after the default node info is filled, so it
 * repeats whenever the framework rebuilds the node.
 */
package app.form

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CheckedTextView
import android.widget.ImageButton

import com.teltalio.halara.R

import zendesk.ui.android.conversation.header.ConversationHeaderView

class FocusHighlightDelegate(
    val view: View,
    val tag: Any,
    val mode: Int,
) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfo) {
        when (mode) {
            0 -> {
                super.onInitializeAccessibilityNodeInfo(v, info)
                val isAccessibilityFocused = info.isAccessibilityFocused
                val tag = tag as SelectOptionAdapter
                val checkedTextView = view as CheckedTextView
                // Comparing with the current background avoids reassigning it on every refresh.
                // Only a background that is the highlight itself gets cleared, so any other
                // background is left as it is.
                if (isAccessibilityFocused && checkedTextView.background != tag.highlight) {
                    checkedTextView.background = tag.highlight
                } else if (!info.isAccessibilityFocused && checkedTextView.background == tag.highlight) {
                    checkedTextView.background = null
                }
            }
            else -> {
                super.onInitializeAccessibilityNodeInfo(v, info)
                info.isEnabled = v.isEnabled
                val isAccessibilityFocused = info.isAccessibilityFocused
                val toReturn = tag as ImageButton
                val headerView = view as ConversationHeaderView
                if (isAccessibilityFocused) {
                    val highRoundShape = ShapeDrawable(OvalShape())
                    highRoundShape.paint.style = Paint.Style.STROKE
                    // The ring's stroke width comes from a dimension resource, converted to float
                    // pixels.
                    highRoundShape.paint.strokeWidth = headerView.resources.getDimensionPixelSize(
                        R.dimen.zuia_ic_back_arrow_focus_highlight_width
                    ).toFloat()
                    val focusHighlight = headerView.c.b.g
                    // If g is null, the paint keeps its default color.
                    if (focusHighlight != null) {
                        highRoundShape.paint.color = focusHighlight.toInt()
                    }
                    toReturn.background = highRoundShape
                } else {
                    val normal = headerView.c.b.e
                    // When e is null, the button is left with no background.
                    toReturn.background = normal?.let { ColorDrawable(it.toInt()) }
                }
            }
        }
    }
}
