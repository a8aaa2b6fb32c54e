// Stand-in for a platform-channel result that DeferredAction's kind 12 answers (name only).
package app.channel

class ChannelResult {
    fun notImplemented() {}
}
