package app.events

/** The end (epoch millis) of GestureFlowListener's collection window: gestures from then on are dropped (ThrottleFilter). */
class TimeInterval(@Volatile var deadlineMillis: Long)
