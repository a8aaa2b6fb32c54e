// Stand-in for the messaging SDK's text cell view (zendesk.ui.android, not served).
package zendesk.ui.android.conversation.textcell

import android.content.Context
import android.widget.TextView

class TextCellView(context: Context) : TextView(context)
