// Stand-in for MotionLayout's shrunk ViewTransition tag ids (DispatchRunnable kind 5); -1 = unused.
package androidx.constraintlayout.motion.widget

open class g0_2(@JvmField val p: Int = -1, @JvmField val q: Int = -1)
