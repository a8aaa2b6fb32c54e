package app.analytics

import app.analyticsapi.AnalyticsControllerContract
import zendesk.analyticskit.android.internal.data.a_2

internal class AnalyticsController(private val analyticsRepository: a_2) : AnalyticsControllerContract {

  /**
   * Every construction calls d() on the repository once, before the controller is used.
   */
  init {
    analyticsRepository.d()
  }
}
