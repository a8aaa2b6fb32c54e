// Stand-in for the messaging SDK's form response view (zendesk.ui.android, not served): holds the
// response rendering [a], whose state gives the colours the field responses take.
package zendesk.ui.android.conversation.form

import android.content.Context
import android.widget.LinearLayout
import app.form.FormResponseHolder
import app.form.FormResponseState
import app.wrappers.TaggedWrapper

class FormResponseView(context: Context) : LinearLayout(context) {
    @JvmField
    var a = FormResponseHolder(TaggedWrapper(FormResponseState(emptyList(), 0, 0, 0), 0))

    companion object d
}
