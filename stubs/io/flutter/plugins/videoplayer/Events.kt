// Stand-ins for the video_player plugin's queued events (not served): v_2 an error with message
// a, q_2 any other event.
package io.flutter.plugins.videoplayer

class v_2(@JvmField val a: String?)

open class q_2
