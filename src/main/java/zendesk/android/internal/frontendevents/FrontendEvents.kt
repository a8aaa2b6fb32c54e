package zendesk.android.internal.frontendevents

/** Sends the SDK's frontend events (the analytics kit's AnalyticsRepository does the sending). */
class FrontendEventsClient
