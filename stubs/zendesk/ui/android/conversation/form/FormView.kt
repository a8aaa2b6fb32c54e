// Stand-in for the messaging SDK's form view (zendesk.ui.android, not served): holds the form
// rendering [a], the responses given so far [e] (field index -> state) and one FieldView per
// field [f]; [c] checks them all; `i` names its companion.
package zendesk.ui.android.conversation.form

import android.content.Context
import android.widget.LinearLayout
import app.form.FormRendering

class FormView(context: Context) : LinearLayout(context) {
    @JvmField
    var a = FormRendering()

    @JvmField
    val e: MutableMap<Int, Any?> = LinkedHashMap()

    @JvmField
    val f: MutableList<FieldView> = ArrayList()

    init {
        orientation = VERTICAL
    }

    fun render(renderingUpdate: (FormRendering) -> FormRendering) {
        a = renderingUpdate(a)
        removeAllViews()
        f.clear()
        a.fields.forEach { field -> f.add(FieldView(context).also { it.render(field); addView(it) }) }
    }

    /** Whether every field holds a valid answer (each shows why not). */
    fun c(): Boolean = f.map { it.i(it.e.b(), false) }.all { it }

    companion object i {
        /** Moves the focus to the input of [fieldView]. */
        @JvmStatic
        fun d(fieldView: FieldView) {
            fieldView.d.requestFocus()
        }
    }
}
