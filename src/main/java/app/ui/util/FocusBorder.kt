package app.ui.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

/** The border a view shows while it has the accessibility focus. */
object FocusBorder {
    /** A border of [strokeWidth] in [color], rounded by [cornerRadius], drawn around [view]. */
    fun g(view: View, strokeWidth: Int, cornerRadius: Int, color: Int): Drawable =
        GradientDrawable().apply {
            setStroke(strokeWidth, color)
            this.cornerRadius = cornerRadius.toFloat()
        }
}
