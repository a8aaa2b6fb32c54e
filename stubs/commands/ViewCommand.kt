// Stand-in: an accessibility view action (TaggedWrapper's drawer and pager tags, name only).
package commands

import android.view.View

interface ViewCommand {
    fun performAction(view: View): Boolean
}
