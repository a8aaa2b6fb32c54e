/*
 * Holds a field's title, its response text and an integer text color.
 */
package app.form

data class FieldResponseState(
    val title: String,
    val response: String,
    val textColor: Int,
)
