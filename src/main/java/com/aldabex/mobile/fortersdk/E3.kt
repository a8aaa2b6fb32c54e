package com.aldabex.mobile.fortersdk

import android.content.Context
import android.view.GestureDetector
import app.events.GestureFlowListener

/** Builds GestureFlowListener's gesture detector (its lazyHelper), which reports to the listener. */
class E3(private val context: Context, private val listener: GestureFlowListener) : () -> GestureDetector {
    override fun invoke(): GestureDetector = GestureDetector(context, listener)
}
