/*
 * Lazily builds one shared Coil ImageLoader and returns that same instance on every later call,
 * using double-checked locking over a volatile field.
 */
package app.ui.util

import android.content.Context
import android.os.Build
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.y
import okhttp3.OkHttpClient
import coil.EventListener

object ImageLoaderProvider {

    @Volatile
    private var imageLoader: ImageLoader? = null

    fun provideImageLoader(context: Context): ImageLoader {
        // The first read skips the lock; the second null check inside the lock stops two threads
        // that both saw null from each building a loader.
        return imageLoader ?: synchronized(this) {
            imageLoader ?: run {
                // Only the first caller's context is used; contexts passed later are ignored once
                // the loader exists.
                val builder = ImageLoader.Builder(context).apply {
                    callFactory(
                        { OkHttpClient() }
                    )
                    memoryCache(y(context, 4))
                    diskCache(y(context, 5))

                    components {
                        // Decoders
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            add(ImageDecoderDecoder.Factory())
                        }
                        add(GifDecoder.Factory())

                        add(SvgDecoder.Factory())

                    }

                    eventListenerFactory(
                        EventListener.Factory.NONE
                    )
                }
                // Stores the loader before returning it, so later calls take the lock-free path.
                builder.build().also { imageLoader = it }
            }
        }
    }
}
