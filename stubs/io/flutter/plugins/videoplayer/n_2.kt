// Stand-in for the video_player plugin's shrunk pigeon codec (a).
package io.flutter.plugins.videoplayer

object n_2 {
    @JvmField val a: Any = io.flutter.plugin.common.StandardMessageCodec.INSTANCE
}
