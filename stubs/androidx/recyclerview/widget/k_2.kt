// Stand-in for a shrunk RTSP reply pair: b the session timeout, c the session id.
package androidx.recyclerview.widget

class k_2(@JvmField val b: Long, @JvmField val c: Any?)
