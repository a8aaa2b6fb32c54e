// Stand-in: an injected provider (get), name only for TaggedWrapper's component tag and
// reflect/g_2's provider kinds.
package inject

interface InstanceSource {
    fun get(): Any?
}
