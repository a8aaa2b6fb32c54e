// Stand-ins for shrunk library names that com.google.android.material.internal.y's other roles use
// (names only): where crash reports lie and how they are sent.
package crashfiles

object CrashFilter {
    @JvmStatic
    fun crashDirectory(): java.io.File? = null

    @JvmStatic
    fun sendReports(name: String, reports: org.json.JSONArray, task: Any?) {}
}
