// Stand-in for coil's shrunk source-backed image source (DispatchFunction0 kind 1, name only).
package coil.decode

class a0_2(source: okio.m_2, @JvmField val b: y<java.io.File>, metadata: Any?) : x_2(source, metadata)
