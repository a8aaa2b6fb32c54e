// Stand-in for the messaging SDK's entry-point handler (which screen the messaging activity opens),
// which this slice does not hold: only the type MessagingScreenModule takes.
package zendesk.messaging.android.internal

class MessagingEntryPointHandler
