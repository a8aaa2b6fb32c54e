package app.form

import zendesk.ui.android.conversation.form.DisplayedField

/**
 * Every property has a default, so an empty rendering needs no arguments; the default callbacks do
 * nothing.
 */
data class FormRendering(
    val state: FormModel = FormModel(0, 0, 0, 0, 0, 0, 0, 0, 0, false, false),
    val fields: List<Field> = emptyList(),
    val onFormCompleted: (List<*>) -> Unit = {},
    val onFormChanged: (Map<Int, Any?>) -> Unit = {},
    val onFormFocusChanged: (Boolean) -> Unit = {},
    val onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit = { _, _ -> },
    val mapOfDisplayedForm: Map<String, Boolean> = HashMap(),
    val formId: String = "",
)
