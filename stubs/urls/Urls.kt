// The Facebook SDK's URI helpers under shrunk names, handing on to the served Utility and
// ServerProtocol.
package urls

import com.facebook.internal.ServerProtocol


object ServerEndpoints {
    @JvmStatic
    fun dialogAuthority(): String = ServerProtocol.getDialogAuthority()
}
