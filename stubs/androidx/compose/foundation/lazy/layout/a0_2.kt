// Stand-in for a shrunk comparator (y's crash-report upload, kind 7: newest file first).
package androidx.compose.foundation.lazy.layout

class a0_2(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        ((b as? crashes.CrashReporter)?.file?.lastModified() ?: 0L).compareTo((a as? crashes.CrashReporter)?.file?.lastModified() ?: 0L)
}
