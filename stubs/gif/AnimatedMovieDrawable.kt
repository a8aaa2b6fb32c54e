// Stand-in for coil's GIF movie drawable (SwitchFunction0 kind 3): draws the movie's current frame
// and keeps the animation settings it is given (repeat count, callbacks, transformation, opacity).
package gif

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Movie
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import coil.size.Scale
import coil.transform.PixelOpacity

class AnimatedMovieDrawable(private val movie: Movie, val config: Bitmap.Config?, val scale: Scale) : Drawable() {
    var repeatCount = -1
    val animationCallbacks: MutableList<Any> = ArrayList()
    var animatedTransformation: Any? = null
    var pixelOpacity = PixelOpacity.UNCHANGED
    var transformationActive = false

    override fun draw(canvas: Canvas) = movie.draw(canvas, 0f, 0f)

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = movie.width()

    override fun getIntrinsicHeight(): Int = movie.height()
}
