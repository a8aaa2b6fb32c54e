// Stand-in for a shrunk view state (navigation/i_2 kind 29).
package state

data class ViewState(val value: Int, val flag: Boolean)
