// Stand-in for Compose foundation interactions.
package androidx.compose.foundation.interaction

interface Interaction
/** MutableInteractionSource. */
class n_2 { val interactions = ArrayList<Interaction>() }
typealias MutableInteractionSource = n_2
