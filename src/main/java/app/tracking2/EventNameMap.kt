package app.tracking2

import com.appsflyer.AFInAppEventType

/** The AppsFlyer event each tracked event name (LogEventData.event_name) is logged as. */
object EventNameMap {
    @JvmStatic
    val appsFlyerEventNames: Map<String?, String> = mapOf(
        "ViewContent" to AFInAppEventType.CONTENT_VIEW,
        "AddToCart" to AFInAppEventType.ADD_TO_CART,
        "CheckOut" to AFInAppEventType.INITIATED_CHECKOUT,
        "PayResult" to AFInAppEventType.PURCHASE,
    )
}
