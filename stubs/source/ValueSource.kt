// Stand-in for a shrunk lazily initialized value source (MediaUtils.ensureInitialized).
package source

interface ValueSource {
    fun ensureInitialized()
}
