// Stand-in for the shrunk backend of display.DisplayTracker: it holds the application context.
package displaybackend

import android.content.Context

class ContextBackend(val context: Context)
