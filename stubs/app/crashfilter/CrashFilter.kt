// Stands in for the Facebook SDK's shrunk crash-frame filter that CrashReportHandler asks: a frame
// counts when it belongs to the Facebook SDK's own classes.
package app.crashfilter

object CrashFilter {
    fun matches(element: StackTraceElement): Boolean = element.className.startsWith("com.facebook")
}
