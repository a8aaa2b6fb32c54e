// Stand-in for AppCompat's shrunk serial-executor step (DispatchRunnable kind 3): a() schedules the next task.
package androidx.appcompat.app

open class r_2 {
    open fun a() {}
}
