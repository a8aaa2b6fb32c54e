/*
 * A drawable callback whose reaction depends on kind. For a MaterialCheckBox it tints the drawable
 * from the box's color state list, and for the two button views it may start their t drawable. For
 * any other kind it posts a DrawableRunnable to the view. The view passed in must be the class
 * that matches kind, or the cast throws ClassCastException when a callback arrives.
 */
package com.google.android.material.checkbox

import android.graphics.drawable.Drawable
import android.view.View
import drawables.DrawableTarget
import tasks.DrawableRunnable
import zendesk.classic.messaging.ui.TypingIndicatorView
import zendesk.ui.android.common.button.ButtonView
import zendesk.ui.android.conversation.actionbutton.ActionButtonView

class a_2(
    val view: View,
    val kind: Int,
) : DrawableTarget() {

    // kind selects the host view: 0 MaterialCheckBox, 1 ButtonView, 2 ActionButtonView, any other TypingIndicatorView
    override fun onDrawableTint(drawable: Drawable) {
        if (kind == 0) {
            val checkBox = view as MaterialCheckBox
            val tintList = checkBox.o
            if (tintList != null) {
                // Uses the color for the box's current state s, falling back to the list's default
                // color when no state matches.
                drawable.setTint(tintList.getColorForState(checkBox.s, tintList.defaultColor))
            }
        }
    }

    override fun onDrawableChanged(drawable: Drawable) {
        when (kind) {
            0 -> {
                val checkBox = view as MaterialCheckBox
                val tintList = checkBox.o
                if (tintList != null) {
                    drawable.setTintList(tintList)
                }
            }
            1 -> {
                val btn = view as ButtonView
                // start runs only when the flag reached through v.b.b is true and t is not null.
                if (btn.v.b.b) {
                    btn.t?.start()
                }
            }
            2 -> {
                val btn = view as ActionButtonView
                if (btn.v.d.h) {
                    btn.t?.start()
                }
            }
            else -> (view as TypingIndicatorView).post(DrawableRunnable(drawable, 2))
        }
    }
}
