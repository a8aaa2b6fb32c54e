package com.aldabex.mobile.fortersdk

import app.events.EventAnalytics
import app.storage.ObservableValue

/** Creates the shared EventAnalytics (EventAnalytics.INSTANCE_HOLDER). */
object B2 {
    val a: () -> EventAnalytics = { EventAnalytics(ObservableValue("")) }
}

/** Writes one SessionToken exception code as "<context>-<status>", e.g. "0-1". */
object M4 {
    val a: (Map.Entry<ExceptionContext, ExceptionStatus>) -> CharSequence =
        { "${it.key.ordinal}-${it.value.ordinal}" }
}
