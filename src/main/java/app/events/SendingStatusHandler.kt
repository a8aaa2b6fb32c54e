/*
 * When variant is 0, records whether a send succeeded as the EVENT_SENDING exception code in the
 * shared EventAnalytics state; every other variant ignores results.
 */
package app.events

import app.requests.SendRequest
import app.sending.SendCallback
import app.sending.SendResult
import com.aldabex.mobile.fortersdk.H
import com.aldabex.mobile.fortersdk.e5_2

class SendingStatusHandler(val variant: Int) : SendCallback {

    private fun ignoreResult(result: SendResult, request: SendRequest) {}

    override fun onResult(result: SendResult, request: SendRequest?) {
        when (variant) {
            0 -> {
                val analytics = EventAnalytics.getInstance()
                val eventsExceptionCode = if (result.isSuccessful()) {
                    e5_2.SUCCEEDED
                } else {
                    e5_2.FAILED
                }
                // The new token is published and then stored, since publishState does not keep it;
                // this keeps currentState ready for the next result.
                val newState = analytics.currentState.withExceptionCode(H.EVENT_SENDING, eventsExceptionCode)
                analytics.publishState(newState)
                analytics.currentState = newState
            }
            else -> return
        }
    }
}
