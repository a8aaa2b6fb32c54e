package com.google.common.collect

/**
 * Stand-in for a shrunk merged-lambda class (`z8_2(kind)`) that EventManager keeps as its shared
 * cache and MultiRoleHolder builds; only its name and kind are needed so far.
 */
class z8_2(val kind: Int) : com.google.firebase.crashlytics.internal.settings.c_2 {
    /** The version-3 settings transform (TaggedWrapper's settings parse): the settings as given. */
    override fun e(owner: Any?, json: org.json.JSONObject) = com.google.firebase.crashlytics.internal.settings.a_2(json)
}
