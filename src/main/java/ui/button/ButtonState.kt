/*
 * Button text, loading and clickable flags, plus optional colours.
 */
package ui.button

data class ButtonState(
  val text: String,
  val isLoading: Boolean,
  val backgroundColor: Int?,
  val textColor: Int?,
  val loadingColor: Int?,
  val isClickable: Boolean,
)
