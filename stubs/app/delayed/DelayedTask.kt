// Stand-in for a delayed task that DeferredAction's kind 2 executes (name only).
package app.delayed

class DelayedTask {
    fun execute() {}
}
