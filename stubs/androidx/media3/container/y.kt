// Stand-in for media3's shrunk SEI/user-data reader that SharedPrefsStorage kind 1 builds around
// its caption callback; name only.
package androidx.media3.container

class y(@JvmField val callback: Any)
