/*
 * Forwards app log events to AppsFlyer as in-app events, and also acts as a provider factory that
 * creates renderers, with a static helper that rates image MIME support. logEvent looks up the
 * AppsFlyer name, builds purchase properties from the event's contents and fills a map with the
 * base af_ keys. It adds extra keys for add-to-cart, checkout and purchase events, then sends the
 * map with a listener. Events with no properties or no mapped name are dropped with a debug log,
 * and events with no usable contents are dropped silently.
 */
package app.tracking

import android.content.Context
import android.os.Build
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.RendererCapabilities
import app.logging.DebugLog
import app.provider.Provider2
import app.provider.ProviderFactory
import app.provider.ProviderRegistry
import app.provider.RendererProvider
import com.facebook.appevents.InternalAppEventsLogger
import app.tracking2.AppsFlyerListener
import app.tracking2.EventNameMap
import app.tracking2.PurchaseProps
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.teltalio.halara.service.LogEventData
import com.google.gson.Gson

// Every variant only keeps the context.
class AppsFlyerEventLogger(val context: Context, variant: Int) :
    ProviderFactory {

    /**
     * The events logger argument is discarded; only the context is passed on.
     */
    constructor(appEventsLogger: InternalAppEventsLogger, context: Context) : this(context, 0)

    companion object {
        // A missing or non-image MIME type gets 0, a listed type on a high enough SDK gets 4, and
        // any other image type gets 1; for example image/avif on SDK 33 misses its early return
        // and falls through to 1.
        @JvmStatic
        fun supportsFormat(format: Format): Int {
            val mimeType = format.sampleMimeType

            return if (null == mimeType || !MimeTypes.isImage(mimeType)) {
                RendererCapabilities.create(0, 0, 0, 0)
            } else {
                when (mimeType) {
                    "image/avif" ->
                        if (Build.VERSION.SDK_INT >= 34) return RendererCapabilities.create(4, 0, 0, 0)
                    "image/heic", "image/heif" ->
                        if (Build.VERSION.SDK_INT >= 26) return RendererCapabilities.create(4, 0, 0, 0)
                    "image/jpeg", "image/webp", "image/bmp", "image/png" ->
                        return RendererCapabilities.create(4, 0, 0, 0)
                }
                RendererCapabilities.create(1, 0, 0, 0)
            }
        }
    }

    fun logEvent(eventData: LogEventData) {
        val properties = eventData.properties
        if (properties == null) {
            DebugLog.log("[LogEventData] the event: [${eventData.eventName}] parameters is null")
            return
        }

        val eventName =
            EventNameMap.appsFlyerEventNames[eventData.eventName]

        if (eventName.isNullOrEmpty()) {
            DebugLog.log("[LogEventData][appsFlyer] unknown event data : ${eventData.eventName}")
            return
        }

        val props = try {
            val contents = properties.contents
            if (null == contents || contents.isEmpty()) {
                null
            } else {
                // Quantity is the sum over all content items, and the contents list itself is
                // serialized with Gson as the content value; missing strings become empty and a
                // missing discount amount becomes 0.0.
                PurchaseProps(
                    Gson().toJson(
                        properties.contents
                    ),
                    contents.sumOf { it.quantity },
                    properties.contentType ?: "",
                    properties.currency ?: "",
                    properties.orderId ?: "",
                    properties.coupon ?: "",
                    properties.affDiscountAmount ?: 0.0,
                    properties.affDiscount ?: ""
                )
            }
        } catch (e: Exception) {
            // Any failure while building the properties leaves props null, so the event is dropped
            // below.
            e.printStackTrace()

            null
        }

        // af_price falls back to 0.0 when the price is absent.
        val afData = props?.let {
            mutableMapOf<String, Any?>(
                "af_price" to (properties.price?.toDouble() ?: 0.0),
                "af_content_type" to it.contentType,
                "af_content" to it.content,
                "af_currency" to it.currency
            )
        }

        // afData is non-null whenever props is, so this returns only for empty contents or a
        // failed conversion.
        if (props == null || afData == null) {
            return
        }

        if (eventName in listOf(
                AFInAppEventType.ADD_TO_CART,
                AFInAppEventType.INITIATED_CHECKOUT
            )
        ) {
            // For example, contents with quantities 2 and 3 report af_quantity 5.
            afData["af_quantity"] = props.quantity
        }

        if (eventName == AFInAppEventType.INITIATED_CHECKOUT) {
            afData["af_payment_info_available"] = props.paymentInfoAvailable
            afData["af_coupon_code"] = props.couponCode
        }

        if (eventName == AFInAppEventType.PURCHASE) {
            // Purchases override the summed quantity with 1 and report the price again as revenue,
            // along with the order id and both param values.
            afData["af_quantity"] = 1
            afData["af_coupon_code"] = props.couponCode
            afData["af_revenue"] = properties.price?.toDouble() ?: 0.0
            afData["af_order_id"] = props.orderId
            afData["af_param_1"] = props.param1
            afData["af_param_2"] = props.param2
        }

        // Each call sends to the shared AppsFlyer instance with a new listener.
        AppsFlyerLib.getInstance().logEvent(context, eventName, afData, AppsFlyerListener())
    }

    /**
     * The registry is ignored; every call builds a new RendererProvider from this context with 1.
     */
    override fun createRenderer(registry: ProviderRegistry): Provider2 =
        RendererProvider(context, 1)
}
