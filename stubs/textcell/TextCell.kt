// Stand-in for the messaging SDK's text cell rendering (shrunk names, not served): the rendering
// ([TextCellEntry]) and its state ([TextCellHolder]).
package textcell

data class TextCellHolder(val text: String = "", val textColor: Int? = null, val backgroundColor: Int? = null)

data class TextCellEntry(val state: TextCellHolder = TextCellHolder())
