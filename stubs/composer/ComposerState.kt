// Stand-in for the messaging SDK's composer state (name only): the listener SwitchFunction0
// kind 20 hands it to.
package composer

class ComposerState(val listener: (ComposerState) -> Unit)
