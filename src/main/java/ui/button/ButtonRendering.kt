/*
 * Holds a button's content callback and state, read from and written back into the first and
 * second slots of a MultiRoleHolder.
 */
package ui.button

import app.util.MultiRoleHolder

@Suppress("UNCHECKED_CAST")
class ButtonRendering(builder: MultiRoleHolder) {
  val content: () -> Unit = builder.first as () -> Unit
  val state: ButtonState = builder.second as ButtonState

  fun toBuilder(): MultiRoleHolder =
    MultiRoleHolder(14).apply {
      first = content
      second = state
    }
}
