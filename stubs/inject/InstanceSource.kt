// Stand-in for a shrunk Dagger provider (get).
package inject

interface InstanceSource {
    fun get(): Any?
}
