package app.form

import android.view.KeyEvent
import android.widget.TextView

import zendesk.ui.android.conversation.form.FieldView

public class EditorActionListener(public val adapter: d_2, public val rendering: g_2, public val fieldView: FieldView) : 
		TextView.OnEditorActionListener {

	public override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean { 
		val text = fieldView.d.text
		// An option is chosen only while text is typed and the popup is open.
		if (text != null && text.length != 0 && fieldView.d.isPopupShowing) {
			// The first filtered option is used only when it differs from the one in adapter.d.
			if (!adapter.c.isEmpty() && adapter.c[0].b != adapter.d.b) {
				val firstOption = adapter.c[0]
				val selectedOption = FieldView.a(rendering)
				fieldView.g(selectedOption ?: firstOption, adapter, rendering)
			}
		}
		rendering.g.invoke()
		// Returning false leaves the action unconsumed, so the default editor handling still runs.
		return false
	}
}
