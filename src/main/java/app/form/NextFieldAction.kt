package app.form

import zendesk.ui.android.conversation.form.FormView

/** An action a form runs later with no argument (the check mark of a select field). */
typealias PendingAction = () -> Unit

/** The check mark of a select field: the focus moves on to the next field, or leaves the last one. */
class NextFieldAction(
    val isRequired: Boolean,
    val view: FormView,
    val fieldId: Int,
    val position: Int,
    val fieldCount: Int,
) : PendingAction {
    override fun invoke() {
        val next = if (position + 1 < fieldCount) view.f.getOrNull(position + 1) else null
        if (next != null) FormView.d(next) else view.f.getOrNull(position)?.clearFocus()
    }
}
