package com.google.android.material.search

/**
 * Stand-in for a shrunk merged-lambda class (`b_2(kind)`) that FlagStore, ActionInvoker,
 * TaggedWrapper and TimeoutConfigurer build; only its name and kind are needed so far.
 */
class b_2(val kind: Int) : com.google.firebase.crashlytics.internal.settings.c_2 {
    /** The default settings transform (TaggedWrapper's settings parse): the settings as given. */
    override fun e(owner: Any?, json: org.json.JSONObject) = com.google.firebase.crashlytics.internal.settings.a_2(json)
}
