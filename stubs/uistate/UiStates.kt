// Stand-ins for the Zendesk UI's text-field and counted-list states (not served).
package uistate

data class TextFieldState(val text: String, val minLines: Int, val maxLines: Int, val hint: String)

data class CountedListState(val count: Int, val limit: Int, val items: List<Any?>)
