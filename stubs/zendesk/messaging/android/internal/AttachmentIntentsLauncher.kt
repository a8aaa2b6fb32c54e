// Stand-in for the messaging SDK's attachment picker launcher: the shrunk static that ActionInvoker's
// last kind forwards an activity result to and DispatchFunction0 kind 14 calls (names only).
package zendesk.messaging.android.internal

import android.content.Intent

class AttachmentIntentsLauncher {
    companion object {
        @JvmStatic
        fun b(launcher: AttachmentIntentsLauncher, intent: Intent, onResult: Function1<*, *>): Any? = Unit

        @JvmStatic
        fun a(launcher: AttachmentIntentsLauncher, onResult: (String?) -> Unit): Any? = Unit
    }
}
