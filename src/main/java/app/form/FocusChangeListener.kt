/*
 * Keeps a select field's text and filter in step with focus. The rendering is told about the
 * change first. A focused input then shows the adapter's stored query and refilters by it, while
 * an unfocused one shows the selected option's label and drops any filter. Gaining focus also
 * opens the dropdown.
 */
package app.form

import android.view.View

import com.google.android.material.textfield.MaterialAutoCompleteTextView

import zendesk.ui.android.conversation.form.FieldView

public class FocusChangeListener(public val adapter: SelectOptionAdapter, public val rendering: SelectField, public val fieldView: FieldView) : 
		View.OnFocusChangeListener {

	public override fun onFocusChange(view: View?, hasFocus: Boolean) { 
		rendering.onFieldFocusChanged.invoke(hasFocus)
		fieldView.i(fieldView.e.b(), true)
		FieldView.f(fieldView)
		val textView: MaterialAutoCompleteTextView = fieldView.d
		if (textView.hasFocus()) {
			val query = adapter.query
			// Passing false to setText skips the view's own filtering, which is why the filter is
			// run explicitly below, and only for a non-empty query.
			textView.setText(query ?: "", false)
			val currentQuery = adapter.query
			if (currentQuery != null && currentQuery.length != 0) {
				AdapterFilter(adapter).filter(adapter.query)
			}
		} else {
			val selectedOption = adapter.selected
			textView.setText(selectedOption?.label, false)
			// Refiltering with null happens only when the filtered list differs in size from the
			// full list, so a list that is already unfiltered is left alone.
			if (adapter.filteredOptions.size != adapter.options.size) {
				AdapterFilter(adapter).filter(null)
			}
		}
		if (hasFocus) {
			if (FieldView.a(rendering) != null) {
				fieldView.g(adapter.selected, adapter, rendering)
			}
			textView.showDropDown()
			textView.viewTreeObserver.addOnGlobalLayoutListener(com.google.android.material.navigation.n_2(textView, 3))
		}
	}
}
