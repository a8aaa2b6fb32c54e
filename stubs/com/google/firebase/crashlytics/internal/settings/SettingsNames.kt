// Stand-ins for Crashlytics' shrunk settings names (TaggedWrapper's settings parse, names only): a_2
// the settings, c_2 a settings JSON transform.
package com.google.firebase.crashlytics.internal.settings

class a_2(val json: org.json.JSONObject)

interface c_2 {
    fun e(owner: Any?, json: org.json.JSONObject): a_2
}
