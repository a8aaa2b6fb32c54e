// Stand-in for a shrunk Dagger provider (get).
package inject

interface InstanceProvider {
    fun get(): Any?
}
