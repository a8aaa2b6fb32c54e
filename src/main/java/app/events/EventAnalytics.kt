/*
 * Holds a singleton's SessionToken and writes a flattened string of it into the ObservableValue:
 * user id, auth token and joined exception codes, separated by "_".
 */
package app.events

import app.storage.ObservableValue
import com.aldabex.mobile.fortersdk.B2
import com.aldabex.mobile.fortersdk.M4

class EventAnalytics(val scope: ObservableValue) {
    companion object {
        @JvmField
        val INSTANCE_HOLDER = lazy(B2.a)

        @JvmStatic
        fun getInstance(): EventAnalytics = INSTANCE_HOLDER.value as EventAnalytics
    }

    /**
     * publishState does not update this field, so callers assign it themselves, as
     * SendingStatusHandler does after publishing.
     */
    var currentState = SessionToken(null, null, emptyMap())

    fun publishState(state: SessionToken) {
        val joinedStatuses = state.exceptionCodes.entries.joinToString(
            separator = "_",
            transform = M4.a
        )
        val stateProcessed = listOf(
            state.userId,
            state.authToken,
            if (joinedStatuses.length <= 0) {
                null
            } else {
                joinedStatuses
            }
        )
            .filter { it != null }
            .joinToString("_")
        if (scope.value != stateProcessed) {
            scope.setValue(stateProcessed)
        }
    }
}
