// Stand-in for a shrunk material text-view helper: the view it applies text appearance to.
package text

import android.widget.TextView

class TextViewHelper(@JvmField val view: TextView)
