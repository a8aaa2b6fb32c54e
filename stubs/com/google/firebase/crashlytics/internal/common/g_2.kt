// Stand-in for a shrunk Crashlytics file filter (y's crash-report upload, kind 5: report files).
package com.google.firebase.crashlytics.internal.common

import java.io.File
import java.io.FilenameFilter

class g_2(val kind: Int) : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean = name.endsWith(".json")
}
