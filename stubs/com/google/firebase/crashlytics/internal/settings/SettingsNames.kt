// Stand-ins for Crashlytics' shrunk settings names (not served; names only): a_2 the settings
// (TaggedWrapper's settings parse, reflect/g_2's cast), c_2 a settings JSON transform.
package com.google.firebase.crashlytics.internal.settings

class a_2(val json: org.json.JSONObject)

interface c_2 {
    fun e(owner: Any?, json: org.json.JSONObject): a_2
}
