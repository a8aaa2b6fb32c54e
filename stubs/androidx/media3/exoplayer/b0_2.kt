// Stand-in for media3's shrunk video-surface listener of the spherical surface view
// (DeferredAction kind 10, name only): [a] is the player that gets the surface.
package androidx.media3.exoplayer

import android.view.Surface

class b0_2(@JvmField val a: Player) {
    interface Player {
        fun s0(surface: Surface?)
    }
}
