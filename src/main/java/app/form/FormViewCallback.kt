/*
 * Routes field callbacks back to the form view by mode. Mode 0 stores the new state at index and
 * passes the whole updated collection to onFormChanged. Any other mode passes the field view at
 * index to FormView.d, does nothing when that index is out of range, and throws if the state is
 * not a List.
 */
package app.form

import zendesk.ui.android.conversation.form.FieldView
import zendesk.ui.android.conversation.form.FormView

class FormViewCallback(
    val view: FormView,
    val index: Int,
    val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(state: Any?): Unit =
        when (mode) {
            0 -> {
                view.e[index] = state
                view.a.onFormChanged(view.e)
                Unit
            }
            else -> {
                val selectOptions = state as List<*>
                val fieldView: FieldView? = view.f.getOrNull(index)
                if (fieldView != null) {
                    FormView.d(fieldView)
                }
                Unit
            }
        }
}
