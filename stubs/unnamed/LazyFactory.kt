// Stand-in for a shrunk no-op callback of the Zendesk UI (not served); [kind] picks nothing.
package unnamed

class LazyFactory(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}
