// Stand-in for the messaging SDK's log settings (DelegateCallback kind 5, name only).
package logging

object LogSettings {
    @JvmField
    var level: zendesk.logger.Logger.Priority = zendesk.logger.Logger.Priority.VERBOSE
}
