// Stands in for the shrunk name under which AdapterFilter names Android's CursorAdapter.
package cursor

typealias BaseCursorAdapter = android.widget.CursorAdapter
