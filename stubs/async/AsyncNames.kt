// Stand-ins for a shrunk callable and its result callback (MultiTask kind 15: run the callable,
// post its result).
package async

fun interface Callable2 {
    @Throws(Exception::class)
    fun call(): Any?
}

fun interface ResultCallback {
    fun onResult(result: Any?)
}
