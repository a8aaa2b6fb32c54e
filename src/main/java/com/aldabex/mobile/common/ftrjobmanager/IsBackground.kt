/*
 * True only when the foreground state is ON_BACKGROUND.
 */
package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.ForegroundState

internal suspend fun ForegroundState.isBackground():Boolean = this == ForegroundState.ON_BACKGROUND
