package app.tracking2

/** The values of one AppsFlyer commerce event, built from a LogEventData's properties. */
data class PurchaseProps(
    val content: String,
    val quantity: Int,
    val contentType: String,
    val currency: String,
    val orderId: String,
    val couponCode: String,
    val param1: Double,
    val param2: String,
    val paymentInfoAvailable: Boolean = false,
)
