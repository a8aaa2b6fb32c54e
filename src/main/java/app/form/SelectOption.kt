/*
 * One choice in a select field, with its id, shown label and text color.
 */
package app.form

data class SelectOption(
    val id: String,
    val label: String,
    val textColor: Int
)
