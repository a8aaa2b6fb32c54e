// Stand-ins for the messaging SDK's shrunk network settings (b_2) and header factory (a_2) that
// SharedPrefsStorage kind 5 provides; names only.
package zendesk.android.internal.network

class b_2

class a_2(@JvmField val config: Any, @JvmField val network: b_2, @JvmField val localeProvider: Any)
