package com.teltalio.halara.service

import androidx.annotation.Keep
import json.JsonKey

@Keep
data class LogEventData (
    @JsonKey("event_name")
    val eventName: String?,
    val properties: LogEventProps?
)
