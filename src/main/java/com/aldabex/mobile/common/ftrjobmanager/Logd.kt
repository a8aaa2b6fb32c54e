package com.aldabex.mobile.common.ftrjobmanager

import android.util.Log

/** Debug log of the job manager; the message is only built when debug logging is on. */
internal inline fun logd(message: () -> String) {
    if (FTRJobManager.instance.debugMode) Log.d("FTRJobManager", message())
}
