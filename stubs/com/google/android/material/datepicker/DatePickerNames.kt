// Stand-ins for Material's shrunk date-picker pieces (DispatchRunnable kind 21): g_2 the text
// watcher of a date field (a the field, c its format, a() clears the date), c0_2 the UTC calendar.
package com.google.android.material.datepicker

import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.util.Calendar
import java.util.TimeZone

open class g_2(@JvmField val a: TextInputLayout, @JvmField val c: DateFormat) {
    open fun a() {}
}

object c0_2 {
    @JvmStatic
    fun f(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
}

// q_2 the date picker dialog (DispatchingClickListener kind 7, names only): B its confirm button,
// z the input-mode toggle, o the input mode, f() its date selector, j() and i() redraw the toggle
// and the picker.
open class q_2(@JvmField val B: android.view.View, @JvmField val z: android.widget.Checkable) {
    @JvmField var o = 0

    open fun f(): DateSelector = object : DateSelector {}

    open fun j(toggle: android.widget.Checkable) {}

    open fun i() {}
}

// Material's DateSelector; a0() tells whether a selection is complete.
interface DateSelector {
    fun a0(): Boolean = false
}
