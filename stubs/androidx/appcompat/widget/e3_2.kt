// Stand-in for AppCompat's search-suggestions adapter under its shrunk name (a non-public class of
// the library): the search view [k], its searchable info [l], the query [g], cursor swap [b] and
// the text a suggestion row stands for [c].
package androidx.appcompat.widget

import android.app.SearchableInfo
import android.content.Context
import android.database.Cursor
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter

abstract class e3_2(context: Context, @JvmField val k: View, @JvmField val l: SearchableInfo?) : CursorAdapter(context, null, 0) {
    abstract fun g(searchable: SearchableInfo?, query: String): Cursor?

    fun b(cursor: Cursor?) = changeCursor(cursor)

    fun c(cursor: Cursor?): CharSequence? = convertToString(cursor)

    override fun newView(context: Context, cursor: Cursor?, parent: ViewGroup?): View = View(context)

    override fun bindView(view: View?, context: Context?, cursor: Cursor?) {}
}
