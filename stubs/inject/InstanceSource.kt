// Stand-in: an injected provider (TaggedWrapper's component tag, name only).
package inject

interface InstanceSource {
    fun get(): Any
}
