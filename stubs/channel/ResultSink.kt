// Stand-in for a shrunk success-only result (MultiTask kind 20: the registry merge's reply).
package channel

fun interface ResultSink {
    fun success(result: Any?)
}
