// Stand-in for the datatransport runtime's shrunk schedule callback (DispatchTask case 7): finished
// with null on success or with the failure.
package results

fun interface ResultSink {
    fun finish(error: Exception?)
}
