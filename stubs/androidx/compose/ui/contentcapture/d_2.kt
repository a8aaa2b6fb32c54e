// Stand-in for Compose's shrunk content-capture session (DispatchRunnable kind 4).
package androidx.compose.ui.contentcapture

open class d_2
