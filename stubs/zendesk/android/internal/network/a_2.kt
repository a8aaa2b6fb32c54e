// Stand-in for the messaging SDK's shrunk header factory that SharedPrefsStorage kind 5 provides
// (config, network settings, locale provider); name only.
package zendesk.android.internal.network

class a_2(@JvmField val config: Any, @JvmField val network: b_2, @JvmField val localeProvider: Any)
