// Stand-in for coil's shrunk cache-directory supplier (DispatchFunction0 kind 1, name only).
package coil.decode

import android.content.Context

class y(@JvmField val a: Context, @JvmField val kind: Int)
