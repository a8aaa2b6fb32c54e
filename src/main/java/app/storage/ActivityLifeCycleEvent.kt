/*
 * Carries one activity lifecycle transition, a weak activity handle and any saved-state bundle.
 */
package app.storage

import android.app.Activity
import android.os.Bundle
import com.aldabex.mobile.common.ActivityLifeCycleState
import java.lang.ref.WeakReference

data class ActivityLifeCycleEvent(
    val state: ActivityLifeCycleState,
    val activity: WeakReference<Activity>,
    val saveStateInstance: Bundle?
)
