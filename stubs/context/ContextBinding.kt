// Stand-in for a shrunk context holder of navigation/i_2 (kind 15).
package context

import android.content.Context

class ContextBinding(val context: Context, val flag: Byte)
