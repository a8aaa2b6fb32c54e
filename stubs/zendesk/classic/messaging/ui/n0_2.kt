// Stand-in for Zendesk classic messaging's shrunk response-option listener: e is called with the
// option the user tapped.
package zendesk.classic.messaging.ui

import app.events.ResponseOption

interface n0_2 {
    fun e(option: ResponseOption)
}
