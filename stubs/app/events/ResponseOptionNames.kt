// Stand-ins for Zendesk classic messaging's response-option click path under the shrunk names
// SharedPrefsStorage kind 6 uses: the event sink (EventListener), the click dispatcher's clock
// (DateSource), the response-options item (OptionsMessage), an option, and the clicked event.
package app.events

import java.util.Date

interface EventListener {
    fun onEvent(event: Any)
}

interface DateSource {
    val timestamp: Long
}

interface OptionsMessage

interface ResponseOption

class OptionSelectedEvent(@JvmField val message: OptionsMessage, @JvmField val option: ResponseOption, @JvmField val date: Date)
