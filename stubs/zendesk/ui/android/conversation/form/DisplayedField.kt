// Stand-in for the messaging SDK's displayed form field (zendesk.ui.android, not served): the
// field index [a] and the text shown in it [b].
package zendesk.ui.android.conversation.form

data class DisplayedField(@JvmField val a: Int, @JvmField val b: String?)
