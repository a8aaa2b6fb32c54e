/*
 * One content line in an event: an item id and its quantity.
 */
package com.teltalio.halara.service

import androidx.annotation.Keep

@Keep
data class PropsContent(
    val id: String,
    val quantity: Int
)
