package tracker

import app.reporting.PushReportApi
import com.teltalio.halara.HalaraApplication
import com.teltalio.halara.R
import com.teltalio.halara.api.model.PushEventReq
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import logging.AppLogger
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reports push events to the server at [baseUrl] (the `push_report_base_url` setting). A failed
 * report is tried again on the executor, [MAX_RETRIES] times at most.
 */
class StepDataTracker private constructor() {

    var baseUrl: String? = null
        get() = field ?: HalaraApplication.instance?.getString(R.string.push_report_base_url)

    private val api: PushReportApi
        get() = Retrofit.Builder()
            .baseUrl(baseUrl!!)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PushReportApi::class.java)

    /** Sends [req] on [executor]; [retry] is the number of tries already made. */
    fun reportEvent(req: PushEventReq, executor: ScheduledExecutorService, retry: Int) {
        executor.schedule({
            val sent = try {
                val response = api.reportPushEvent(req).execute()
                response.isSuccessful && response.body()?.data == true
            } catch (e: Exception) {
                AppLogger.error("push report failed: ${e.message}")
                false
            }
            if (!sent && retry < MAX_RETRIES) {
                reportEvent(req, executor, retry + 1)
            } else {
                executor.shutdown()
            }
        }, if (retry == 0) 0L else RETRY_DELAY_SECONDS, TimeUnit.SECONDS)
    }

    companion object {
        private const val MAX_RETRIES = 3
        private const val RETRY_DELAY_SECONDS = 5L

        @JvmStatic
        val instance by lazy { StepDataTracker() }
    }
}
