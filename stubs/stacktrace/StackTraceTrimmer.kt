// Stand-in: a stack-trace trimming role (y, name only).
package stacktrace

interface StackTraceTrimmer {
    fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement>
}
