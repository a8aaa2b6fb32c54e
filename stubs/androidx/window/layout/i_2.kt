// Stand-in for WindowManager's shrunk WindowLayoutInfo (DispatchRunnable kind 12).
package androidx.window.layout

class i_2
