// Stand-ins for shrunk Compose and lifecycle pieces DispatchRunnable kinds 13 and 14 pass through.
package app.init

import java.util.concurrent.atomic.AtomicReference

open class ComposeLayoutHolder {
    open fun update() {}
}

open class LockedDispatcher {
    @JvmField val lock = Any()
    open fun flush() {}
}

open class ViewModelHolder {
    @JvmField val state = AtomicReference<Any?>()
    @JvmField var config: Any? = null
    open fun resolveState(source: android.support.v4.media.d_2, config: Any?, flags: Int): Any? = null
}
