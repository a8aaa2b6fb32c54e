// Stand-in for the Facebook SDK's shrunk billing-listener proxy handler (DispatchTask cases 8 and 9);
// names only: every listener call returns null.
package androidx.window.core

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class d_2(val owner: Any?, val completion: Any?) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? = null
}
