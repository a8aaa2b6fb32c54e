package com.teltalio.halara.service

import androidx.annotation.Keep
import json.JsonKey

/**
 * Every field is nullable; price is serialized under the key "value".
 */
@Keep
data class LogEventProps(
    @JsonKey("content_name")
    val contentName: String?,
    @JsonKey("content_type")
    val contentType: String?,

    val currency: String?,
    val contents: List<PropsContent>?,

    @JsonKey("value")
    val price: String?,
    val lang: String?,
    val orderId: String?,
    val coupon: String?,
    val affDiscountAmount: Double?,
    val affDiscount: String?
)
