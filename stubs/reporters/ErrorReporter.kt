// Stand-in: a consumer role (y type 21, the EmptyConsumer; name only).
package reporters

interface ErrorReporter {
    fun accept(o: Any?)
}
