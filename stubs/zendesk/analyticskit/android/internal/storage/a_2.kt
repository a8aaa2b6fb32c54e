// Stand-in for the analytics kit's shrunk storage holder (SharedPrefsStorage kind 4): the store,
// its dispatcher and Json; name only.
package zendesk.analyticskit.android.internal.storage

class a_2(@JvmField val store: Any, @JvmField val dispatcher: Any, @JvmField val json: Any)
