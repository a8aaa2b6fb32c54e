// Stand-in for the messaging UI's conversation cell (not served): it holds the click callback its
// rendering was built with (DispatchingClickListener kind 14).
package cell

class ConversationCellHandler(val onCellClick: () -> Unit)
