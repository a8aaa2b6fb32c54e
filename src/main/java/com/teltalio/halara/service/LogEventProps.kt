/*
 * Gson data holder for analytics event properties. Every field is nullable, so absent JSON keys
 * become null; price is written and read under the JSON key "value".
 */
package com.teltalio.halara.service

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LogEventProps(
    @SerializedName("content_name")
    val contentName: String?,
    @SerializedName("content_type")
    val contentType: String?,

    val currency: String?,
    val contents: List<PropsContent>?,

    @SerializedName("value")
    val price: String?,
    val lang: String?,
    val orderId: String?,
    val coupon: String?,
    val affDiscountAmount: Double?,
    val affDiscount: String?
)
