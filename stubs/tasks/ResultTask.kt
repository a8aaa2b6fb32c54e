// The shrunk name of a Play services task.
package tasks

typealias ResultTask = com.google.android.gms.tasks.Task<Any?>
