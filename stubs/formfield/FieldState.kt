// Stand-in for the Zendesk UI's field builder state (not served).
package formfield

data class FieldState(
    val label: String?,
    val text: String,
    val borderColor: Int?,
    val textColor: Int?,
    val hintColor: Int?,
    val errorColor: Int?,
    val backgroundColor: Int?,
)
