// Stand-in for the url_launcher plugin's shrunk holder of the application context.
package app.context

import android.content.Context

class ContextHolder(@JvmField val context: Context)
