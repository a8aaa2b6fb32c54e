// Stand-in for the messaging SDK's logger priorities (DelegateCallback kind 5, name only).
package zendesk.logger

class Logger {
    enum class Priority { VERBOSE }
}
