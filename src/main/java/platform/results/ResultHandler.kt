/*
 * Adapts SDK success and failure callbacks and Play services task completions to one Flutter
 * MethodChannel.Result, with type choosing how each outcome is reported. onSuccess always answers
 * true, while onFailure and onComplete branch on type; a Result should be answered once, so each
 * handler should receive a single callback.
 */
package platform.results

import io.flutter.plugin.common.MethodChannel

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import zendesk.android.a_2
import zendesk.android.b_2
import zendesk.android.d_2

// type selects which callback behaviour this handler applies
class ResultHandler(
    val result: MethodChannel.Result,
    val type: Int
) : b_2<d_2>,
    a_2,
    OnCompleteListener<Any?> {
    override fun onSuccess(data: d_2) {
        result.success(true)
    }

    override fun onFailure(e: Throwable) {
        // Type 2 uses the localized message as the error code, with a fallback text. Every other
        // type prints the stack trace and reports "LOGIN_FAILURE" with the message as details,
        // which may be null.
        when (type) {
            2 -> {
                val msg = e.localizedMessage ?: "initialize zendesk sdk failure."
                result.error(msg, null, null)
            }

            else -> {
                e.printStackTrace()
                val message = e.localizedMessage
                result.error("LOGIN_FAILURE", message, null)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val defaultErrorMessage = "An unknown error occurred"
        // Types 4 and 5 behave identically: they pass on the task result, or a
        // "firebase_crashlytics" error. Type 6 turns the outcome into true or false, and any other
        // type answers null whatever the outcome.
        when (type) {
            4 -> if (task.isSuccessful) {
                result.success(task.result)
            } else {
                val exception = task.exception
                result.error(
                    "firebase_crashlytics",
                    if (exception != null) exception.message else defaultErrorMessage,
                    null
                )
            }

            5 -> if (task.isSuccessful) {
                result.success(task.result)
            } else {
                val exception = task.exception
                result.error(
                    "firebase_crashlytics",
                    if (exception != null) exception.message else defaultErrorMessage,
                    null
                )
            }

            6 -> if (task.isSuccessful) {
                result.success(true)
            } else {
                result.success(false)
            }

            else -> result.success(null)
        }
    }
}
