/*
 * Stores a result as the auth token: copies EventAnalytics' current state with it, publishes the
 * copy, then makes it current; a non-String result throws.
 */
package app.events

import app.callbacks.ResultCallback

class AuthTokenCallback : ResultCallback {
    override fun onResult(token: Any?) {
        val authToken = token as String
        val eventAnalytics = EventAnalytics.Companion.getInstance()
        val state = eventAnalytics.currentState

        // Update the auth token in the current state
        val newState = state.copy(authToken = authToken)
        eventAnalytics.publishState(newState)
        eventAnalytics.currentState = newState
    }
}
