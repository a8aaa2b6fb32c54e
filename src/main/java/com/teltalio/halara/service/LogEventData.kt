/*
 * Gson data holder for an analytics event: its name plus optional properties.
 */
package com.teltalio.halara.service

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LogEventData (
    @SerializedName("event_name")
    val eventName: String?,
    val properties: LogEventProps?
)
