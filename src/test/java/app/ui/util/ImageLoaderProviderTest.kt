package app.ui.util

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageLoaderProviderTest {

    @Test
    fun oneLoaderDecodesAnSvgFile() {
        val context = RuntimeEnvironment.getApplication()
        val loader = ImageLoaderProvider.provideImageLoader(context)
        assertSame(loader, ImageLoaderProvider.provideImageLoader(context))

        val file = File(context.cacheDir, "box.svg")
        file.writeText("""<svg xmlns="http://www.w3.org/2000/svg" width="8" height="6"><rect width="8" height="6" fill="#f00"/></svg>""")
        val request = ImageRequest.Builder(context).data(file).size(Size.ORIGINAL).allowHardware(false).build()
        // Coil resumes on the main thread, so the request runs on another one while this one idles the main looper.
        val future = Executors.newSingleThreadExecutor().submit(Callable { runBlocking { loader.execute(request) } })
        while (!future.isDone) shadowOf(Looper.getMainLooper()).idle()

        val result = future.get()
        assertTrue(result.toString(), result is SuccessResult)
        val drawable = (result as SuccessResult).drawable as BitmapDrawable
        assertEquals(8, drawable.bitmap.width)
        assertEquals(6, drawable.bitmap.height)
    }
}
