/*
 * Wraps the ItemState held in the builder's b field; the cast throws if b holds anything else.
 */
package item

import com.google.firebase.sessions.settings.b_2

class ItemRendering(
    builder: b_2
) {
    val state: ItemState = builder.b as ItemState
}
