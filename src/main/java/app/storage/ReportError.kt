package app.storage

fun reportError(t: Throwable?, shouldReport: Boolean) = AppUtils.reportError(t, shouldReport)
