// Stand-in for Firebase components' shrunk Provider type.
package providers

fun interface ValueProvider {
    fun get(): Any?
}
