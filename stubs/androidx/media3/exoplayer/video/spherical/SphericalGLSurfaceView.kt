// Stand-in for media3's SphericalGLSurfaceView with the shrunk fields DeferredAction's kind 10
// reads (the served class keeps them private): listeners [a], surface texture [g], surface [h].
package androidx.media3.exoplayer.video.spherical

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.view.Surface
import androidx.media3.exoplayer.b0_2
import java.util.concurrent.CopyOnWriteArrayList

class SphericalGLSurfaceView(context: Context) : GLSurfaceView(context) {
    @JvmField val a = CopyOnWriteArrayList<b0_2>()
    @JvmField var g: SurfaceTexture? = null
    @JvmField var h: Surface? = null
}
