// Stand-in for media3's load-error info under a shrunk name (y's retry policy): b the attempt count,
// c the error.
package androidx.compose.foundation.lazy.grid

class z(@JvmField val b: Int, @JvmField val c: Any?)
