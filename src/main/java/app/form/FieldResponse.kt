/*
 * Pairs a field's label with the text given in response to it.
 */
package app.form

data class FieldResponse(
    val label: String,
    val response: String,
)
