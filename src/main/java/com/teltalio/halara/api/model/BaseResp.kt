/*
 * Generic response wrapper holding a status code, an optional message and a nullable payload of
 * type T.
 */
package com.teltalio.halara.api.model

import androidx.annotation.Keep

@Keep
data class BaseResp<T>(
    val code: Int,
    val msg: String?,
    val data: T?
)
