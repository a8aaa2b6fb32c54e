// Stand-in for a queued task (name only, DeferredAction kind 22).
package app.queueitem

class QueuedTask(@JvmField val runnable: Runnable)
