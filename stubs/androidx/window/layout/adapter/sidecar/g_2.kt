// Stand-in for WindowManager's shrunk Sidecar callback publisher (DispatchRunnable kind 12).
package androidx.window.layout.adapter.sidecar

import java.util.function.Consumer

open class g_2(@JvmField val c: Consumer<androidx.window.layout.i_2>)
