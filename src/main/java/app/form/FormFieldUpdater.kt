/*
 * Builds the displayed version of one form field in stages. Each stage copies the previous result:
 * first the form's colors, then a state callback, select handling, focus handling, a restored
 * saved value and, for select fields, a check-mark action. State changes flow through
 * FieldStateUpdater and a mode 0 FormViewCallback, keyed by fieldId. Select choices run through
 * DelegateCallback kind 1 and a mode 1 FormViewCallback, keyed by position. When a DisplayedField
 * is given, its saved value is written into the field, and the normalized state is stored in the
 * view's response map under fieldId.
 */
package app.form

import zendesk.ui.android.conversation.form.DisplayedField
import zendesk.ui.android.conversation.form.FormView

@Suppress("UNCHECKED_CAST")
// Applies the form colors to a field and wires its state, selection, focus and action callbacks.
class FormFieldUpdater(
    val view: FormView,
    val fieldId: Int,
    val displayedField: DisplayedField?,
    val position: Int,
    val isRequired: Boolean,
    val fieldCount: Int,
) : Function1<Field, Field> {
    /**
     * Works on the entry the rendering holds at fieldId, not on the argument. Each later stage
     * starts from the previous stage's copy, so settings made earlier are kept.
     */
    override fun invoke(it: Field): Field {
        val field = view.a.fields[fieldId]
        val rendering = view.a
        val formId = rendering.formId
        // Only a TextField with non-empty text is reported as displayed here. Null or empty text,
        // and email and select fields, report nothing at this point.
        if (field is TextField) {
            val text = field.state.text
            if (!text.isNullOrEmpty()) {
                rendering.onFormDisplayedFieldsChanged(DisplayedField(fieldId, text), formId)
            }
        }
        // All three field kinds take the same six colors in the same slots: hintColor colors the
        // label, and accentColor fills the input background.
        val colors = view.a.state
        val textColor = colors.textColor
        val hintColor = colors.hintColor
        val borderColor = colors.borderColor
        val accentColor = colors.accentColor
        val focusedBorderColor = colors.focusedBorderColor
        val errorColor = colors.errorColor
        // Any Field subclass other than these three throws NoWhenBranchMatchedException, here and
        // in every later when.
        val styled: Field =
            when (field) {
                is TextField ->
                    field.copy(
                        state = field.state.copy(
                            inputTextColor = textColor,
                            labelTextColor = hintColor,
                            borderColor = borderColor,
                            focusedBorderColor = focusedBorderColor,
                            onErrorColor = errorColor,
                            inputFieldBackgroundColor = accentColor,
                        ),
                    )
                is EmailField ->
                    field.copy(
                        state = field.state.copy(
                            inputTextColor = textColor,
                            labelTextColor = hintColor,
                            borderColor = borderColor,
                            focusedBorderColor = focusedBorderColor,
                            onErrorColor = errorColor,
                            inputFieldBackgroundColor = accentColor,
                        ),
                    )
                is SelectField ->
                    field.copy(
                        state = field.state.copy(
                            inputTextColor = textColor,
                            labelTextColor = hintColor,
                            borderColor = borderColor,
                            focusedBorderColor = focusedBorderColor,
                            onErrorColor = errorColor,
                            inputFieldBackgroundColor = accentColor,
                        ),
                    )
                else -> throw NoWhenBranchMatchedException()
            }

        val form = view.a
        val onDisplayedFieldsChanged = form.onFormDisplayedFieldsChanged
        val onStateChanged = FormViewCallback(view, fieldId, 0)
        val currentFormId = form.formId
        // The callback captures the styled copy, so it sees the colors applied above.
        var updated: Field =
            when (styled) {
                is TextField ->
                    styled.copy(
                        onStateChanged = FieldStateUpdater(
                            onStateChanged, styled, onDisplayedFieldsChanged, fieldId, currentFormId,
                        ),
                    )
                is EmailField ->
                    styled.copy(
                        onStateChanged = FieldStateUpdater(
                            onStateChanged, styled, onDisplayedFieldsChanged, fieldId, currentFormId,
                        ),
                    )
                is SelectField ->
                    styled.copy(
                        onStateChanged = FieldStateUpdater(
                            onStateChanged, styled, onDisplayedFieldsChanged, fieldId, currentFormId,
                        ),
                    )
                else -> throw NoWhenBranchMatchedException()
            }

        // The DelegateCallback captures the copy made before onSelected is replaced. Calling its
        // onSelected therefore reaches the field's previous handler rather than looping back into
        // this wrapper.
        val onOptionsSelected = FormViewCallback(view, position, 1)
        if (updated is SelectField) {
            updated = updated.copy(onSelected = DelegateCallback(1, onOptionsSelected, updated) as (MutableList<String>) -> Unit)
        }

        // BooleanCallbackAdapter wraps the listener as read at this moment.
        val onFocusChanged = view.a.onFormFocusChanged
        // Focus changes go to the form-level listener.
        var result: Field =
            when (updated) {
                is TextField -> updated.copy(onFieldFocusChanged = BooleanCallbackAdapter(onFocusChanged))
                is EmailField -> updated.copy(onFieldFocusChanged = BooleanCallbackAdapter(onFocusChanged))
                is SelectField -> updated.copy(onFieldFocusChanged = BooleanCallbackAdapter(onFocusChanged))
                else -> throw NoWhenBranchMatchedException()
            }

        // Nothing is restored when there is no DisplayedField or its b text is null.
        val displayed = displayedField
        if (displayed != null) {
            val text = displayed.b
            if (text != null) {
                val responses = view.e
                when (val current = result) {
                    is TextField -> {
                        val copied = current.copy(state = current.state.copy(text = text))
                        result = copied
                        // The response map receives the normalized state, while result keeps the
                        // raw restored text in its state.
                        responses[fieldId] = current.normalize(copied.state)
                    }
                    is EmailField -> {
                        val copied = current.copy(state = current.state.copy(email = text))
                        result = copied
                        responses[fieldId] = current.normalize(copied.state)
                    }
                    is SelectField -> {
                        // For example, with options whose ids are "1", "2" and "3" and saved text
                        // "2", select holds only option "2"; two options sharing that id would
                        // both be selected.
                        val state = current.state
                        // The options whose optionId equals the saved text are marked selected;
                        // all options stay to choose from. No match selects none.
                        val copied = current.copy(
                            state = state.copy(select = state.options.filter { option -> option.id == text }),
                        )
                        result = copied
                        responses[fieldId] = current.normalize(copied.state)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        // Only a SelectField gets NextFieldAction on its check mark; text and email fields are
        // returned without one.
        val nextAction = NextFieldAction(isRequired, view, fieldId, position, fieldCount)
        return if (result is SelectField) {
            result.copy(onCheckMarkPressed = nextAction)
        } else {
            result
        }
    }
}
