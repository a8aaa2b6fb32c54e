/*
 * Wraps one beacon client in a lazily created shared instance: initBeacon starts it once with the
 * analytics device id, and trackUrl then logs URLs to it.
 */
package com.teltalio.halara.service

import android.content.Context

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import kotlin.LazyThreadSafetyMode

import riskified.BeaconApi
import riskified.BeaconClient

class RiskifiedBeaconService {
    companion object {
        private val lazyInstance = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RiskifiedBeaconService()
        }
        fun getInstance():RiskifiedBeaconService
        {
            return lazyInstance.value
        }
    }
    private val beacon: BeaconApi
    private var initialized: Boolean = false

    init {
        beacon = BeaconClient()
    }

    fun initBeacon(context: Context) {
        // The flag is set before start runs, so later calls do not start the beacon again even if
        // the first start failed.
        if (!initialized) {
            initialized = true
            val deviceId: String? =
                SensorsDataAPI.sharedInstance().presetProperties.optString("\$device_id", null)
            val domainName: String = "www.store.example"
            beacon.start(domainName, deviceId, false, context)
        }
    }

    fun trackUrl(url: String) {
        try {
            beacon.logRequest(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
