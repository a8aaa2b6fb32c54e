package app.form

/**
 * Every property has a default, so an empty rendering needs no arguments; the default callbacks do
 * nothing and return an empty map.
 */
data class FormRendering(
    val state: FormModel = FormModel(0, 0, 0, 0, 0, 0, 0, 0, 0, false, false),
    val fieldRenderings: List<FormFieldRendering> = emptyList(),
    val onFormCompleted: (Boolean) -> Unit = {},
    val onFormChanged: (Boolean) -> Unit = {},
    val onFormFocusChanged: (Boolean) -> Unit = {},
    val onFormDisplayedFieldsChanged: (
        String,
        List<FormFieldRendering>,
    ) -> Map<FormFieldRendering, Boolean> = { _, _ -> emptyMap() },
    val mapOfDisplayedForm: Map<String, Boolean> = HashMap(),
    val formId: String = "",
)
