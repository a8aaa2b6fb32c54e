// Stand-in for a shrunk global-layout listener the select field adds when it gets the focus: on
// the next layout it lays the field out again while its dropdown shows (so the dropdown follows
// the keyboard), then removes itself.
package com.google.android.material.navigation

import android.view.ViewTreeObserver
import android.widget.AutoCompleteTextView

class n_2(private val view: AutoCompleteTextView, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.isPopupShowing) view.requestLayout()
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
