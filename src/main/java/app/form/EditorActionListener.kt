/*
 * Reacts to the editor action of a select field's input: when there is text and the dropdown is
 * showing, it hands an option to fieldView.g, then always runs the rendering's check-mark
 * callback.
 */
package app.form

import android.view.KeyEvent
import android.widget.TextView

import zendesk.ui.android.conversation.form.FieldView

public class EditorActionListener(public val adapter: SelectOptionAdapter, public val rendering: SelectField, public val fieldView: FieldView) : 
		TextView.OnEditorActionListener {

	public override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean { 
		val text = fieldView.d.text
		if (text != null && text.length != 0 && fieldView.d.isPopupShowing) {
			// The first filtered option is used only when it is not the no-match entry.
			if (!adapter.filteredOptions.isEmpty() && adapter.filteredOptions[0].label != adapter.noMatchOption.label) {
				val firstOption = adapter.filteredOptions[0]
				val selectedOption = FieldView.a(rendering)
				// The result of FieldView.a(rendering) is used when it is non-null; otherwise the
				// first filtered option is used.
				fieldView.g(selectedOption ?: firstOption, adapter, rendering)
			}
		}
		rendering.onCheckMarkPressed.invoke()
		// Returning false leaves the action unconsumed, so the default editor handling still runs.
		return false
	}
}
