// Stand-in for the messaging SDK's field response view (zendesk.ui.android, not served): `d` names
// its companion (name only).
package zendesk.ui.android.conversation.form

import android.content.Context
import android.widget.FrameLayout

class FieldResponseView(context: Context) : FrameLayout(context) {
    companion object d
}
