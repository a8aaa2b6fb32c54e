// Stand-in for the Zendesk UI's shrunk bottom-sheet dialog (not served): [a] is the item shown in
// it, whose handler [Item.a] a click runs before the sheet is dismissed (DispatchingClickListener's
// last kind).
package zendesk.ui.android.conversation.bottomsheet

import android.app.Dialog
import android.content.Context

open class c_2(context: Context, @JvmField val a: Item) : Dialog(context) {
    class Item(@JvmField val a: () -> Unit)
}
