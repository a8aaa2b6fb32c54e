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
