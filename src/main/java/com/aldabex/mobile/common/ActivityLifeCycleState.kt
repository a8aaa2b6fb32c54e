package com.aldabex.mobile.common

/** The activity callback an ActivityLifeCycleEvent reports (ActivityLifecycleTracker). */
enum class ActivityLifeCycleState {
    ON_CREATED, ON_STARTED, ON_RESUMED, ON_PAUSED, ON_STOPPED, ON_SAVE_INSTANCE, ON_DESTROYED
}
