/*
 * Runs filtering for two kinds of adapters, chosen by which constructor ran. Mode 0 narrows a
 * SelectOptionAdapter's options by a case-insensitive label substring, and mode 1 runs a cursor
 * query for search suggestions. performFiltering builds FilterResults on the Filter's worker
 * thread and publishResults hands them to the adapter on the UI thread, so data crosses between
 * the two only through FilterResults.values. The no-argument constructor leaves adapter null, so
 * it must be set before mode 1 filters.
 */
package app.form

import android.database.Cursor
import android.util.Log
import android.view.View
import android.widget.BaseAdapter
import android.widget.Filter

import androidx.appcompat.widget.e3_2

import android.widget.CursorAdapter

import java.util.ArrayList
import java.util.Locale

class AdapterFilter : Filter {
    val mode: Int // 0 -> select options, 1 -> search suggestions
    var adapter: BaseAdapter? = null

    constructor(adapter: SelectOptionAdapter) : super() {
        mode = 0
        this.adapter = adapter
    }

    constructor() : super() {
        mode = 1
        this.adapter = null
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        if (mode == 0) {
            val filter = adapter as SelectOptionAdapter
            // Lowercasing both the pattern and each label with the default locale makes the match
            // case-insensitive; for example, "App" matches the label "Apple".
            val filterPattern = constraint?.toString()?.lowercase(Locale.getDefault())
            val results = FilterResults()
            val allOptions: List<SelectOption> = filter.options
            // A null or empty constraint returns the full option list unchanged.
            val matchingOptions: List<SelectOption> = if (filterPattern != null && filterPattern.isNotEmpty()) {
                val filtered = ArrayList<SelectOption>()
                val iterator = allOptions.iterator()
                while (iterator.hasNext()) {
                    val option = iterator.next()
                    val label = option.label.lowercase(Locale.getDefault())
                    if (label.contains(filterPattern)) {
                        filtered.add(option)
                    }
                }
                // When nothing matches, the typed text is saved as noMatchText and a one-element
                // list holding noMatchOption is returned, so a non-empty pattern never produces an
                // empty result.
                if (filtered.isEmpty()) {
                    filter.noMatchText = filterPattern
                    listOf(filter.noMatchOption)
                } else {
                    filtered
                }
            } else {
                allOptions
            }
            results.values = matchingOptions
            return results
        }

        // Default Android SuggestionsAdapter filtering
        val filter = adapter as e3_2
        val text = if (constraint == null) "" else constraint.toString()
        // The query runs only when k and its window both report VISIBLE; otherwise the result is
        // null.
        val newCursor: Cursor? = if (filter.k.visibility == View.VISIBLE && filter.k.windowVisibility == View.VISIBLE) {
            try {
                val query = filter.g(filter.l, text)
                // Reading count here makes the cursor evaluate its query on the filtering thread
                // before the cursor is handed to the UI thread.
                if (query != null) {
                    query.count
                }
                query
            } catch (e: RuntimeException) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e)
                null
            }
        } else {
            null
        }
        val results = FilterResults()
        if (newCursor != null) {
            results.count = newCursor.count
            results.values = newCursor
        } else {
            results.count = 0
            results.values = null
        }
        return results
    }

    /**
     * In mode 1 a cursor row is turned into text by the adapter's c method; mode 0 uses Filter's
     * default conversion.
     */
    override fun convertResultToString(resultValue: Any?): CharSequence? {
        return when (mode) {
            1 -> (adapter as e3_2).c(resultValue as Cursor?)
            else -> super.convertResultToString(resultValue)
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        if (mode == 0) {
            // This unchecked cast relies on mode 0 in performFiltering always storing a List of
            // SelectOption.
            val data = results.values as List<SelectOption>
            val filter = adapter as SelectOptionAdapter
            filter.filteredOptions = data
            filter.notifyDataSetChanged()
        } else {
            val filter = adapter as CursorAdapter
            val oldCursor = filter.cursor
            val resultCursor = results.values
            // The cursor is passed to b only when it is non-null and a different object from the
            // adapter's current cursor, so a null result keeps the old cursor in place.
            if (resultCursor != null && resultCursor !== oldCursor) {
                (filter as e3_2).b(resultCursor as Cursor)
            }
        }
    }
}
