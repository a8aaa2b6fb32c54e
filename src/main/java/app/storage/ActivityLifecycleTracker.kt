/*
 * Mirrors each activity lifecycle callback into StateFlows.lifecycleState as an
 * ActivityLifeCycleEvent, so collectors can follow transitions without registering callbacks
 * themselves. Activities are held through WeakReference so that published events do not keep them
 * alive. Each event gets a fresh reference, compared by identity, so it is never equal to the
 * previous event, even for the same activity and state. Resuming also restores
 * StateFlows.foregroundState, the counterpart of TrimMemoryListener.
 */
package app.storage

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.aldabex.mobile.common.ActivityLifeCycleState
import com.aldabex.mobile.common.ForegroundState
import java.lang.ref.WeakReference

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only this callback and onActivitySaveInstanceState attach a bundle; every other event
        // carries null.
        StateFlows.lifecycleState.value = ActivityLifeCycleEvent(
            ActivityLifeCycleState.ON_CREATED,
            WeakReference(activity),
            savedInstanceState
        )
    }

    override fun onActivityDestroyed(activity: Activity) {
        StateFlows.lifecycleState.value =
            ActivityLifeCycleEvent(ActivityLifeCycleState.ON_DESTROYED, WeakReference(activity), null)
    }

    override fun onActivityPaused(activity: Activity) {

        StateFlows.lifecycleState.value =
            ActivityLifeCycleEvent(ActivityLifeCycleState.ON_PAUSED, WeakReference(activity), null)


    }

    override fun onActivityResumed(activity: Activity) {
        val foregroundFlow = StateFlows.foregroundState
        // Written only when the app was in the background, so resumes while already in the
        // foreground leave the value untouched.
        if (foregroundFlow.value == ForegroundState.ON_BACKGROUND) {
            foregroundFlow.value = ForegroundState.ON_FOREGROUND
        }

        StateFlows.lifecycleState.value =
            ActivityLifeCycleEvent(ActivityLifeCycleState.ON_RESUMED, WeakReference(activity), null)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        StateFlows.lifecycleState.value =
            ActivityLifeCycleEvent(ActivityLifeCycleState.ON_SAVE_INSTANCE, WeakReference(activity), outState)

    }

    override fun onActivityStarted(activity: Activity) {
        StateFlows.lifecycleState.value =
            ActivityLifeCycleEvent(ActivityLifeCycleState.ON_STARTED, WeakReference(activity), null)
    }

    override fun onActivityStopped(activity: Activity) {

        StateFlows.lifecycleState.value =
            ActivityLifeCycleEvent(ActivityLifeCycleState.ON_STOPPED, WeakReference(activity), null)

    }

}
