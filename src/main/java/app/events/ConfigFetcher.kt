/*
 * Fetches the remote configuration by filling a URL template, requesting it through the given
 * repository and turning a successful, non-empty decompressed body into a RemoteConfig. Every
 * failure recurses with retries reduced by one. Reaching zero publishes a FAILED status for the
 * configuration fetcher and returns a default RemoteConfig. Success publishes SUCCEEDED the same
 * way: the new state is published first and then stored as the analytics' current state.
 */
package app.events

import app.http.AnalyticsRepository
import app.network.HttpResponse
import app.network.ParsedResponse
import app.events.AndroidUtils
import com.aldabex.mobile.fortersdk.ComponentStatus
import com.aldabex.mobile.fortersdk.SdkComponent
import com.google.firebase.messaging.s_2
import com.teltalio.halara.HalaraApplication
import com.teltalio.halara.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.UUID

object ConfigFetcher {
    var configUrl: String? = null

    /** The configuration's URL template (the `aldabex_config_url` setting); tests point it at a local server. */
    var urlTemplate: String? = null
        get() = field ?: HalaraApplication.instance?.getString(R.string.aldabex_config_url)
    /**
     * Formats the whole-minute count used for #TS#. The division feeding it is integer, so 125000
     * ms arrives as 2 and prints as "2", with no grouping separators.
     */
    val formatter = DecimalFormat("#").apply { roundingMode = RoundingMode.UP }

    fun fetchConfig(siteId: String, userId: String, repo: AnalyticsRepository, retries: Int): RemoteConfig {
        // This is the base case. With retries 3, the URL is requested with #RT# of 3, 2 and 1, and
        // the call that sees 0 ends the chain, so at most three requests are made.
        if (retries <= 0) {
            val analytics = EventAnalytics.getInstance()
            val state = analytics.currentState.withExceptionCode(SdkComponent.CONFIGURATION_FETCHER, ComponentStatus.FAILED)
            analytics.publishState(state)
            analytics.currentState = state
            return RemoteConfig()
        }
        var response: HttpResponse? = null
        // Any failure closes the response and retries with one attempt less
        val result = try {
            val timestamp = formatter.format(System.currentTimeMillis() / 60000)
            val uuid = UUID.randomUUID().toString()
            // If both the assigned template and the resource string are null, this !! throws and
            // the outer catch turns it into a retry.
            val urlStr = urlTemplate!!
                .replace("#SID#", siteId)
                .replace("#UID#", userId)
                .replace("#TS#", timestamp)
                .replace("#RT#", retries.toString())
                .replace("#BS#", "bccdba840a9f95f547893e3c941f13c0")
                .replace("#BNUMBER#", 5.toString())
                .replace("#BNAME#", "3.0.4")
                .replace("#SEED#", uuid)

            response = repo.fetchResponse(urlStr, null, CertificatePinCapture(this))
            val response2 = ParsedResponse(response)
            if (response2.isSuccessful()) {
                try {
                    val deDecompress = AndroidUtils.deDecompress(response2.body)
                    // A null or empty decompressed body counts as a failure and retries rather
                    // than producing an empty config.
                    if (deDecompress != null && !deDecompress.isNullOrEmpty()) {
                        val analytics = EventAnalytics.getInstance()
                        val state = analytics.currentState.withExceptionCode(SdkComponent.CONFIGURATION_FETCHER, ComponentStatus.SUCCEEDED)
                        analytics.publishState(state)
                        analytics.currentState = state
                        RemoteConfig(deDecompress)
                    } else {
                        fetchConfig(siteId, userId, repo, retries - 1)
                    }
                } catch (ignored: Throwable) {
                    fetchConfig(siteId, userId, repo, retries - 1)
                }
            } else {
                fetchConfig(siteId, userId, repo, retries - 1)
            }
        } catch (ignored: Throwable) {
            s_2.p(response)
            return fetchConfig(siteId, userId, repo, retries - 1)
        }
        s_2.p(response)
        return result
    }
}
