// Stand-in for the messaging SDK's screen analytics processor, which this slice does not hold: only
// the type MessagingScreenModule takes.
package zendesk.messaging.android.internal.analytics

class AnalyticsProcessor
