// Stand-in for coil's shrunk GIF/SVG decoder (SwitchFunction0 kinds 3 and 4; names only): its
// source (b), options (c) and flag (d: rewrite frame delays for a GIF, use the view box for an SVG).
package coil.decode

class s_2(@JvmField val b: x_2, @JvmField val c: DecodeOptions, @JvmField val d: Boolean)
