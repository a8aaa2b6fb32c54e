/*
 * Returns a cached user id if present, otherwise derives one from the first usable IMEI,
 * ANDROID_ID or installation id, then caches and persists it. Each derived id is a one-digit
 * source prefix followed by AppUtils.sha1 of the source value.
 */
package com.aldabex.mobile.common

import android.content.Context
import android.provider.Settings
import app.storage.AppUtils
import app.storage.DeviceIdentity
import core.PreferenceStore

class UserIdResolver(private val context: Context,
                     private val idGenerator: DeviceIdentity) {
    private companion object {
        private const val CHECKSUM_IMEI = "1"
        private const val CHECKSUM_ANDROID_ID = "2"
        private const val CHECKSUM_INSTALLATION_ID = "4"
        private const val CHECKSUM_FAILURE = "9"
    }

    fun resolve(): String {
        // Attempts to reuse previously generated userId
        runCatching {
            PreferenceStore.initialize(context)
            // The empty check and the refill happen under one lock, so concurrent callers read the
            // same value.
            val cachedUserId = synchronized(PreferenceStore) {
                if (PreferenceStore.cachedUserId.isNullOrEmpty()) {
                    PreferenceStore.cachedUserId = PreferenceStore.keyValueDatabase.C()
                }
                PreferenceStore.cachedUserId
            }
            cachedUserId.takeUnless(String?::isNullOrEmpty)?.let { userId ->
                return userId
            }
        }

        runCatching {
            // Attempts to generate userId by IMEI
            idGenerator.loadImei(context).takeUnless(String?::isNullOrEmpty)?.let { imei ->
                if (imei != "000000000000000" && imei != "012345678912345") {
                    val userId = "$CHECKSUM_IMEI${AppUtils.sha1(imei)}"
                    PreferenceStore.cachedUserId = userId
                    writeToKeyValueDatabase(userId)
                    return userId
                }
            }

            // Attempts to generate userId by ANDROID_ID
            runCatching { Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) }
                    .getOrNull()
                    .takeUnless(String?::isNullOrEmpty)?.let { androidId ->
                        val userId = "$CHECKSUM_ANDROID_ID${AppUtils.sha1(androidId)}"
                        PreferenceStore.cachedUserId = userId
                        writeToKeyValueDatabase(userId)
                        return userId
                    }

            // Attempts to generate userId by InstallationId
            val installationId = DeviceIdentity.loadInstallationId(context)
            if (!installationId.isNullOrEmpty()) {
                val userId = "$CHECKSUM_INSTALLATION_ID${AppUtils.sha1(installationId)}"
                PreferenceStore.cachedUserId = userId
                writeToKeyValueDatabase(userId)
                return userId
            }
        }.exceptionOrNull()?.let { e ->
            AppUtils.reportError(e, true)
        }

        // Reached when no source gave a value or something threw, and since it is never cached,
        // the next call retries every source.
        return "$CHECKSUM_FAILURE${AppUtils.sha1("failure")}"
    }

    private fun writeToKeyValueDatabase(userId: String) {
        PreferenceStore.keyValueDatabase.D(userId)
    }
}
