// Stand-in for an animation driver that DeferredAction's kind 7 starts (name only).
package app.animation

class AnimationDriver {
    fun start() {}
}
