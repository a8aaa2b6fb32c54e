package app.analytics

import app.analyticsapi.AnalyticsControllerContract
import zendesk.analyticskit.android.internal.data.a_2

internal class AnalyticsController(private val analyticsRepository: a_2) : AnalyticsControllerContract {

  /**
   * Every construction sends the stored events once (processAllAnalyticsEvents), before the controller is used.
   */
  init {
    analyticsRepository.processAllAnalyticsEvents()
  }
}
