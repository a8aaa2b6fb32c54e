package com.aldabex.mobile.common

/** Whether the app's activities are in front (StateFlows.foregroundState). */
enum class ForegroundState { ON_FOREGROUND, ON_BACKGROUND }
