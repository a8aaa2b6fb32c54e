/*
 * Event carrying the Throwable that explains why a notification wasn't shown.
 */
package app.lorlavex.model

import event.ZendeskEvent

data class NotificationCannotBeDisplayed(val reason: Throwable) : ZendeskEvent()
