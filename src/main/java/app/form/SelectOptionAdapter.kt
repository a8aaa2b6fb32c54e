package app.form

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.Filter
import android.widget.Filterable
import com.teltalio.halara.R

/**
 * The dropdown of a select field: all [options], the ones left by the typed text
 * ([filteredOptions], see [AdapterFilter]) and, when none is left, one "no match" entry.
 */
class SelectOptionAdapter(
    private val context: Context,
    val options: List<SelectOption>,
    highlightColor: Int,
) : BaseAdapter(), Filterable {
    var filteredOptions: List<SelectOption> = options
    var noMatchText: String? = null

    /** The text last typed into the field, restored when it gets the focus again. */
    var query: String? = null

    /** The option chosen, shown in the field while it has no focus. */
    var selected: SelectOption? = null
    val highlight: Drawable = ColorDrawable(highlightColor)

    val noMatchOption: SelectOption
        get() = SelectOption("", context.getString(R.string.zuia_form_field_no_matches, noMatchText), options.firstOrNull()?.textColor ?: 0)

    override fun getFilter(): Filter = AdapterFilter(this)

    override fun getCount(): Int = filteredOptions.size

    override fun getItem(position: Int): SelectOption = filteredOptions[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val option = getItem(position)
        val view = convertView as? CheckedTextView ?: CheckedTextView(context)
        view.text = option.label
        view.setTextColor(option.textColor)
        view.accessibilityDelegate = FocusHighlightDelegate(view, this, 0)
        return view
    }
}
