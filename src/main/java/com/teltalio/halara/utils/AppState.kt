package com.teltalio.halara.utils

/** The app-wide state singleton; the install-referrer report reads it. */
class AppState private constructor() {
    companion object {
        @JvmStatic
        val instance: AppState by lazy { AppState() }
    }
}
