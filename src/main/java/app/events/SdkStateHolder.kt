package app.events

import app.storage.ObservableValue
import com.aldabex.mobile.fortersdk.SdkState
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object SdkStateHolder {
    val lock = ReentrantLock()
    /**
     * Holds DESTROYED until setState is first called.
     */
    val state = ObservableValue(SdkState.DESTROYED)

    /**
     * Update the state of the SDK.
     * The update is done while holding [lock].
     * @param value The new state of the SDK
     */
    fun setState(value: SdkState) {
        lock.withLock {
            state.setValue(value)
        }
    }

    fun update(value: SdkState) = setState(value)
}
