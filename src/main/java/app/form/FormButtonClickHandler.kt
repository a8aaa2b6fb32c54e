package app.form

import zendesk.ui.android.conversation.form.FormView

/** The Send button's click: every field shows whether it is valid; a valid form completes. */
class FormButtonClickHandler(val view: FormView, val kind: Int) : () -> Unit {
    override fun invoke() {
        val valid = view.f.map { it.i(it.e.b(), false) }.all { it }
        if (valid) view.a.onFormCompleted(view.f.map { it.e.b() })
    }
}
