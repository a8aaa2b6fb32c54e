/*
 * Request body with install-referrer details for one device: the referrer string, install version,
 * an instant-app flag, and click and install-begin timestamps in seconds, each given in a plain
 * and a server variant; every field may be null.
 */
package com.teltalio.halara.api.model

import androidx.annotation.Keep

@Keep
data class InstallReferrerReq(
    val installReferrer: String?,
    val deviceId: String?,
    val installVersion: String?,
    val googlePlayInstant: Boolean?,
    val referrerClickTimestampSeconds: Long?,
    val installBeginTimestampSeconds: Long?,
    val referrerClickTimestampServerSeconds: Long?,
    val installBeginTimestampServerSeconds: Long?
)
