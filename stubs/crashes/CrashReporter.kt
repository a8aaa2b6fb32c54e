// Stand-ins for shrunk library names that com.google.android.material.internal.y's other roles use
// (names only): a crash report read from a file.
package crashes

class CrashReporter(val file: java.io.File) {
    fun isValid(): Boolean = file.length() > 0

    companion object {
        @JvmStatic
        fun fromFile(file: java.io.File) = CrashReporter(file)

        @JvmStatic
        fun countRun(position: Int, max: Int, source: String): Int = 0
    }
}
