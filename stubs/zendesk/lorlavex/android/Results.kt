// Stand-ins for the conversation kit's shrunk result types: a success (`e0_2`, its value `a`), a
// failure (`d0_2`), and a compared value (`b0_2`) (SwitchFunction1 kinds 20 to 29, names only).
package zendesk.lorlavex.android

class e0_2(@JvmField val a: Any?)

class d0_2(@JvmField val a: Throwable? = null)

class b0_2
