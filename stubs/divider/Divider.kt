// Stand-in for the messaging SDK's messages-divider rendering (shrunk names, not served): the
// rendering ([DividerEntry]) and its state ([DividerHolder]).
package divider

data class DividerHolder(val text: String = "", val color: Int? = null)

data class DividerEntry(val state: DividerHolder = DividerHolder())
