// Stand-in for a shrunk merged lambda of the Zendesk UI: the builders' default click or retry
// callback, which does nothing. [kind] picks nothing.
package flow

class ReplayBuffer(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
