package app.form

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Build
import android.webkit.URLUtil

import app.events.ClipboardAndLocationEvent
import app.events.AldabexManager

import builders.DescriptorBuilders

import coil.decode.ExifOrientationPolicy
import coil.size.Scale
import coil.transform.PixelOpacity

import com.caverock.androidsvg.o2

import composer.ComposerState
import descriptors.ContextualDescriptor
import descriptors.DescriptorImpl
import descriptors.PolymorphicKinds
import descriptors.TypeDescriptor
import descriptorutils.DescriptorUtils
import exif.ExifReader
import gif.AnimatedMovieDrawable
import coil.size.Size
import models.ResultPayload
import quickreply.RenderingUpdate
import serializers.PolymorphicTypeSerializer

import kotlin.math.roundToInt

import zendesk.lorlavex.android.internal.c2_2
import zendesk.lorlavex.android.internal.e1_2
import zendesk.lorlavex.android.internal.g2_2
import zendesk.lorlavex.android.internal.i1_2
import zendesk.lorlavex.android.internal.m1_2
import zendesk.messaging.android.internal.conversationscreen.delegates.MessageLoadMoreAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListView
import zendesk.ui.android.common.button.ButtonView
import zendesk.ui.android.common.connectionbanner.ConnectionBannerView
import zendesk.ui.android.common.retryerror.RetryErrorView
import zendesk.ui.android.conversation.actionbutton.ActionButtonView
import app.braleza.ArticleContentState.ArticleLoadingStatus
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView
import zendesk.ui.android.conversation.form.FormView
import zendesk.ui.android.conversation.imagerviewer.ImageViewerView
import zendesk.ui.android.conversation.item.ItemView
import zendesk.ui.android.conversation.quickreply.QuickReplyOptionView
import zendesk.ui.android.conversation.textcell.TextCellView

// Dispatches to one of several actions selected by caseId, each working on target.
class SwitchFunction0(@JvmField val target: Any?, @JvmField val caseId: Int) : Function0<Any?> {
    /**
     * caseId decides how target is cast, so a target of the wrong type for its case throws
     * ClassCastException; unknown ids fall through to the last branch.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val formView = target as FormView
                val fields = formView.f
                // Each field is validated with the same call and false flag; the form is submitted
                // only when every field passes.
                val validFields = fields.filter { fieldView ->
                    fieldView.i(fieldView.e.b(), false)
                }
                if (validFields.containsAll(fields)) {
                    formView.a.onFormCompleted(formView.e.toList())
                    fields.forEach { it.clearFocus() }
                } else if (!formView.a.state.keepFocusOnInvalid) {
                    // first cannot fail as long as i gives the same answer here as in the filter
                    // above.
                    FormView.d(fields.first { fieldView -> !fieldView.i(fieldView.e.b(), false) })
                }
                Unit
            }
            1 -> {
                val func = target as PendingAction
                func.invoke()
                Unit
            }
            2 -> {
                val options = BitmapFactory.Options()
                val decoder = target as coil.decode.d_2
                val imageSource = decoder.a
                val exceptionCatchingSource = coil.decode.b_2(imageSource.e())
                val bufferedSource = okio.b_2.c(exceptionCatchingSource)

                // Read the metadata for the image.
                options.inJustDecodeBounds = true
                // This bounds-only pass reads a peeked copy, so the buffered source is not
                // consumed and the full decode later starts again from the first byte.
                BitmapFactory.decodeStream(okio.i_2(bufferedSource.peek(), 1), null, options)
                (exceptionCatchingSource.b as Exception?)?.let { throw it }
                options.inJustDecodeBounds = false

                // Read the EXIF orientation only where the policy allows it.
                val outMimeType = options.outMimeType
                val readExif = when (decoder.d) {
                    ExifOrientationPolicy.RESPECT_PERFORMANCE ->
                        outMimeType != null && coil.decode.n_2.a.contains(outMimeType)
                    ExifOrientationPolicy.IGNORE -> false
                    ExifOrientationPolicy.RESPECT_ALL -> true
                }
                val exifData = if (readExif) {
                    // The EXIF reader also gets its own peek, for the same reason as the bounds
                    // pass.
                    val exif = ExifReader(coil.decode.k_2(okio.i_2(bufferedSource.peek(), 1)))
                    val orientation = exif.getOrientation()
                    // Orientations 2, 4, 5 and 7 are the mirrored ones in the EXIF standard; the
                    // rest are rotation only.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    coil.decode.j_2(exif.getRotationDegrees(), isFlipped)
                } else {
                    coil.decode.j_2.c
                }
                (exceptionCatchingSource.b as Exception?)?.let { throw it }

                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val request = decoder.b
                if (sdkInt >= 26) {
                    val colorSpace = request.c
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace
                    }
                }
                options.inPremultiplied = request.h

                // Determine the bitmap's configuration.
                val rotationDegrees = exifData.b
                val isFlipped = exifData.a
                var config = request.b
                // A flip or rotation is later drawn through a Canvas, so a missing config, or one
                // flagged by coil.util.f_2.e, becomes ARGB_8888.
                if ((isFlipped || rotationDegrees > 0) && (config == null || coil.util.f_2.e(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG carries no alpha, so when request.g allows it the smaller RGB_565 loses
                // nothing.
                if (request.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                options.inPreferredConfig =
                    if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }

                // Configure scaling.
                val metadata = imageSource.d()
                val context = request.a
                val size = request.d
                // At ORIGINAL size with density metadata, the platform scales from the source
                // density to the screen's; for example 160 to 480 dpi gives three times the
                // pixels.
                if (metadata is coil.decode.z && size == Size.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.c
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    // Calculate the image's final dimensions (if it's rotated 90 or 270 degrees).
                    val isSwapped = rotationDegrees == 90 || rotationDegrees == 270
                    val srcWidth = if (isSwapped) options.outHeight else options.outWidth
                    val srcHeight = if (isSwapped) options.outWidth else options.outHeight

                    // Calculate the image's target width and height.
                    val scale = request.e
                    val dstWidth = if (size == Size.ORIGINAL) srcWidth else coil.util.k_2.e(size.width, scale)
                    val dstHeight = if (size == Size.ORIGINAL) srcHeight else coil.util.k_2.e(size.height, scale)

                    // Calculate the initial sample size using powers of 2.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    val sampleSize = when (scale) {
                        Scale.FILL -> minOf(widthSample, heightSample)
                        Scale.FIT -> maxOf(widthSample, heightSample)
                    }.coerceAtLeast(1)
                    options.inSampleSize = sampleSize

                    // Scale the sampled image the rest of the way to the target size.
                    var scaleFactor = when (scale) {
                        Scale.FILL -> maxOf(
                            dstWidth / (srcWidth / sampleSize.toDouble()),
                            dstHeight / (srcHeight / sampleSize.toDouble()),
                        )
                        Scale.FIT -> minOf(
                            dstWidth / (srcWidth / sampleSize.toDouble()),
                            dstHeight / (srcHeight / sampleSize.toDouble()),
                        )
                    }
                    // With request.f set, the image is only ever shrunk, never enlarged past its
                    // sampled size.
                    if (request.f && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val useScaledDensity = scaleFactor != 1.0
                    options.inScaled = useScaledDensity
                    if (useScaledDensity) {
                        if (scaleFactor > 1.0) {
                            // The platform scales by inTargetDensity / inDensity; pinning one side
                            // to Int.MAX_VALUE keeps the ratio as precise as an Int allows, e.g.
                            // 0.667 gives a target of about 1,432,000,000.
                            options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // Decode the image.
                val decodedBitmap = bufferedSource.use {
                    // This pass consumes the source, and use closes it afterwards.
                    BitmapFactory.decodeStream(okio.i_2(it, 1), null, options)
                }
                (exceptionCatchingSource.b as Exception?)?.let { throw it }
                var outBitmap = checkNotNull(decodedBitmap) { "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format." }
                // The density is set to the screen's so a BitmapDrawable does not scale it a
                // second time.
                outBitmap.density = context.resources.displayMetrics.densityDpi

                // Apply any transformations.
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX = outBitmap.width / 2.0f
                    val centerY = outBitmap.height / 2.0f
                    // Flip first, then rotate, both about the centre; the order matters because
                    // mirroring and rotation do not commute.
                    if (isFlipped) matrix.postScale(-1f, 1f, centerX, centerY)
                    if (rotationDegrees > 0) matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)

                    val bounds = RectF(0f, 0f, outBitmap.width.toFloat(), outBitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    // Rotating about the centre can move the corner off the origin. Example:
                    // 200x100 rotated 90 degrees maps to left 50, top -50, right 150, bottom 150,
                    // so it is shifted by (-50, 50) into a 100x200 bitmap.
                    if (bounds.left != 0f || bounds.top != 0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }

                    // Only 90 and 270 degrees swap the output width and height.
                    val transformedBitmap = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(outBitmap.width, outBitmap.height, outBitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(outBitmap.height, outBitmap.width, outBitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformedBitmap).drawBitmap(outBitmap, matrix, coil.decode.l_2.a)
                    // The source bitmap has been copied into the new one, so it is recycled at
                    // once to release its pixels.
                    outBitmap.recycle()
                    outBitmap = transformedBitmap
                }

                // Create the result.
                coil.decode.DecodeResult(
                    BitmapDrawable(context.resources, outBitmap),
                    options.inSampleSize > 1 || options.inScaled
                )
            }
            3 -> {
                val gif = target as coil.decode.s_2
                val imageSource = gif.b
                val source: okio.m_2 = if (gif.d) {
                    okio.b_2.c(coil.decode.p_2(imageSource.e()))
                } else {
                    imageSource.e()
                }
                val movie: Movie? = source.use { Movie.decodeStream(it.x0()) }
                // A null movie or one with no positive size is treated as a failed decode.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    error("Failed to decode GIF.")
                }

                val request = gif.c
                val bitmapConfig = when {
                    // An opaque GIF can drop alpha when request.g allows it.
                    movie.isOpaque && request.g -> Bitmap.Config.RGB_565
                    coil.util.f_2.f(request.b) -> Bitmap.Config.ARGB_8888
                    else -> request.b
                }
                val drawable = AnimatedMovieDrawable(movie, bitmapConfig, request.e)
                val parameters = request.l

                // Set the animation repeat count.
                val repeatCount = parameters.b("coil#repeat_count") as Int? ?: -1
                require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
                drawable.repeatCount = repeatCount

                // Set the animation callbacks if provided.
                val animationStartCallback = parameters.b("coil#animation_start_callback") as Function0<Unit>?
                val animationEndCallback = parameters.b("coil#animation_end_callback") as Function0<Unit>?
                if (animationStartCallback != null || animationEndCallback != null) {
                    drawable.animationCallbacks.add(coil.util.c_2(0, animationStartCallback, animationEndCallback))
                }

                // No animated transformation can be applied to this drawable.
                if (parameters.b("coil#animated_transformation") != null) {
                    throw ClassCastException()
                }
                drawable.animatedTransformation = null
                drawable.pixelOpacity = PixelOpacity.UNCHANGED
                drawable.transformationActive = false
                drawable.invalidateSelf()

                // Return the result.
                coil.decode.DecodeResult(drawable, false)
            }
            4 -> {
                val svgDecoder = target as coil.decode.s_2
                val source = svgDecoder.b.e()
                val svgDocument = source.use { o2().f(it.x0()) }
                val rootElement = svgDocument.a ?: throw IllegalArgumentException("SVG document is empty")
                val viewBox = rootElement.o
                val viewBoxRect = if (viewBox == null) {
                    null
                } else {
                    RectF(viewBox.b, viewBox.c, viewBox.c(), viewBox.d())
                }

                // Use the view box size if requested, else the document's own size.
                val svgWidth: Float
                val svgHeight: Float
                if (svgDecoder.d && viewBoxRect != null) {
                    svgWidth = viewBoxRect.width()
                    svgHeight = viewBoxRect.height()
                } else {
                    if (svgDocument.a == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    svgWidth = svgDocument.a().d
                    if (svgDocument.a == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    svgHeight = svgDocument.a().e
                }

                val request = svgDecoder.c
                val scale = request.e
                val size = request.d
                val (dstWidth, dstHeight) = if (size == Size.ORIGINAL) {
                    // A document without a positive width or height falls back to 512 pixels on
                    // that side at ORIGINAL size.
                    Pair(if (svgWidth > 0f) svgWidth else 512f, if (svgHeight > 0f) svgHeight else 512f)
                } else {
                    Pair(coil.util.f_2.i(size.width, scale), coil.util.f_2.i(size.height, scale))
                }

                val bitmapWidth: Int
                val bitmapHeight: Int
                if (svgWidth > 0f && svgHeight > 0f) {
                    // Example: a 100x50 document for a 300x300 target gives scales of 3 and 6; FIT
                    // uses 3 for a 300x150 bitmap and FILL uses 6 for 600x300.
                    val widthScale = dstWidth / svgWidth
                    val heightScale = dstHeight / svgHeight
                    val multiplier = when (request.e) {
                        Scale.FILL -> maxOf(widthScale, heightScale)
                        Scale.FIT -> minOf(widthScale, heightScale)
                    }
                    bitmapWidth = (multiplier * svgWidth).toInt()
                    bitmapHeight = (multiplier * svgHeight).toInt()
                } else {
                    bitmapWidth = dstWidth.roundToInt()
                    bitmapHeight = dstHeight.roundToInt()
                }

                // Give the document a view box so it scales to the bitmap.
                if (viewBoxRect == null && svgWidth > 0f && svgHeight > 0f) {
                    val root = svgDocument.a ?: throw IllegalArgumentException("SVG document is empty")
                    root.o = com.caverock.androidsvg.u_2(0f, 0f, svgWidth, svgHeight)
                }
                (svgDocument.a ?: throw IllegalArgumentException("SVG document is empty")).r = o2.t("100%")
                (svgDocument.a ?: throw IllegalArgumentException("SVG document is empty")).s = o2.t("100%")

                val config = request.b
                val bitmap = Bitmap.createBitmap(
                    bitmapWidth,
                    bitmapHeight,
                    if (config == null || Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) {
                        Bitmap.Config.ARGB_8888
                    } else {
                        config
                    }
                )

                // Render the document, applying the optional CSS.
                val css = request.l.b("coil#css") as String?
                var renderOptions = if (css != null) {
                    com.caverock.androidsvg.s_2().also { it.a(css) }
                } else {
                    null
                }
                val canvas = Canvas(bitmap)
                if (renderOptions == null) {
                    renderOptions = com.caverock.androidsvg.s_2()
                }
                // A render viewport not set by the CSS options defaults to the whole canvas.
                if (renderOptions.b == null) {
                    renderOptions.b = com.caverock.androidsvg.u_2(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
                }
                com.caverock.androidsvg.d2_2(canvas).J(svgDocument, renderOptions)

                // SVG output is always reported as scaled, since it is rasterised to a chosen
                // size.
                coil.decode.DecodeResult(BitmapDrawable(request.a.resources, bitmap), true)
            }
            5 -> {
                val imageViewerView = target as ImageViewerView
                imageViewerView.c.a.invoke()
                Unit
            }
            6 -> {
                val itemView = target as ItemView
                itemView.c
                Unit
            }
            7 -> {
                val location = target as Location
                // Any out-of-range or non-finite accuracy, latitude or longitude answers false
                // without sending; an exception while sending also yields false.
                runCatching {
                    when {
                        location.accuracy < 0f -> false
                        location.accuracy.isNaN() -> false
                        location.accuracy.isInfinite() -> false
                        location.latitude.isInfinite() -> false
                        location.longitude.isInfinite() -> false
                        location.latitude < -90.0 -> false
                        location.latitude > 90.0 -> false
                        location.longitude < -180.0 -> false
                        location.longitude > 180.0 -> false
                        else -> AldabexManager.INSTANCE.sendEvent(ClipboardAndLocationEvent(location))
                    }
                }.getOrDefault(false)
            }
            8 -> {
                val buttonView = target as ButtonView
                buttonView.v.content()
                Unit
            }
            9 -> {
                val view = target as QuickReplyOptionView
                val rendering = view.c
                val callback = rendering.onOptionClicked
                // Without a click callback the option is neither reported nor marked selected.
                if (callback != null) {
                    // Invoke the click callback with the option's values.
                    val option = rendering.option
                    callback.invoke(option.id, option.text)

                    // Update the view state to show the selection.
                    view.isSelected = true
                    view.render(RenderingUpdate(2))
                }
                Unit
            }
            10 -> {
                val bannerView = target as ConnectionBannerView
                bannerView.a.onClick()
                Unit
            }
            11 -> {
                val serializer = target as PolymorphicTypeSerializer
                val descriptor = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKinds.DEFAULT,
                    arrayOf<TypeDescriptor>(),
                    SwitchFunction1(serializer, 5)
                )
                ContextualDescriptor(descriptor, serializer.baseClass)
            }
            12 -> {
                val textCellView = target as TextCellView
                val textView = textCellView.b
                val selectionStart = textView.selectionStart
                val selectionEnd = textView.selectionEnd
                // Both ends are -1 only when the text has no selection, so a tap while text is
                // selected does not fire the callback.
                if (selectionStart == -1 && selectionEnd == -1) {
                    textCellView.a.a.invoke(textView.text.toString())
                }
                Unit
            }
            13 -> {
                val serialDescriptor = target as DescriptorImpl
                DescriptorUtils.compute(serialDescriptor, serialDescriptor.elementDescriptors)
            }
            14 -> {
                val pending = target as Array<Any?>
                pending.iterator()
            }
            15 -> {
                // Returns target unchanged.
                target
            }
            16 -> {
                val retryView = target as RetryErrorView
                retryView.a.a.invoke()
                Unit
            }
            17 -> {
                val view = target as ActionButtonView
                val action = view.v.d
                val uri = action.uri
                val sourceType = action.sourceType
                val type = action.type
                // Order matters: a typed non-webview URI wins, then a webview action with a valid
                // URL, and only otherwise the payload; a webview action with an invalid URL falls
                // through to the payload.
                if (!uri.isNullOrEmpty() && type != null && type != "WEBVIEW_MESSAGE_ACTION") {
                    view.v.a.invoke(uri, type, sourceType)
                } else if (!uri.isNullOrEmpty() && type == "WEBVIEW_MESSAGE_ACTION" && URLUtil.isValidUrl(uri)) {
                    view.v.c.invoke(uri, action.size, type, sourceType)
                } else {
                    val payload = action.payload
                    // With neither a usable URI nor a payload, the tap does nothing.
                    if (!payload.isNullOrEmpty()) {
                        view.v.b.invoke(payload, action.id)
                    }
                }
                Unit
            }
            18 -> {
                val tryAgainView = target as ArticleContentView
                // A non-null d allows a retry, shown as loading; otherwise the error view is shown
                // and FAILED is reported.
                if (tryAgainView.d != null) {
                    tryAgainView.a.onRetry()
                    tryAgainView.showLoading()
                } else {
                    tryAgainView.showErrorView()
                    tryAgainView.a.onStateChanged(ArticleLoadingStatus.FAILED)
                }
                Unit
            }
            19 -> {
                // Relaunch the app's own launcher activity.
                val activity = target as Activity
                val launchIntent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                // getLaunchIntentForPackage may return null; then there is nothing to start.
                launchIntent?.setPackage(null)
                launchIntent?.setFlags(67108864)
                launchIntent?.let { activity.startActivity(it) }
                Unit
            }
            20 -> {
                val composer = target as ComposerState
                composer.listener.invoke(composer)
                Unit
            }
            21 -> {
                MessageLoadMoreAdapterDelegate.ViewHolder.c(target as MessageLoadMoreAdapterDelegate.ViewHolder)
            }
            22 -> {
                MessageLogView.m(target as MessageLogView)
            }
            23 -> {
                ConversationsListView.b(target as ConversationsListView)
            }
            24 -> {
                val payload = ((target as m1_2).a as zendesk.lorlavex.android.e0_2).a as ResultPayload
                zendesk.lorlavex.android.i_2(payload)
            }
            25 -> {
                zendesk.lorlavex.android.q_2((target as zendesk.lorlavex.android.internal.d2_2).a)
            }
            26 -> {
                zendesk.lorlavex.android.d_2((target as i1_2).connectionStatus)
            }
            27 -> {
                val result = target as g2_2
                zendesk.lorlavex.android.v_2(result.a, result.b)
            }
            28 -> {
                val result = target as c2_2
                zendesk.lorlavex.android.o_2(result.a, result.b)
            }
            else -> {
                zendesk.lorlavex.android.c_2((target as e1_2).a)
            }
        }
    }
}
