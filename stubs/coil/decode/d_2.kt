// Stand-in for coil's shrunk bitmap decoder (SwitchFunction0 kind 2 decodes with it; names only):
// its source (a), options (b) and EXIF policy (d).
package coil.decode

class d_2(@JvmField val a: x_2, @JvmField val b: DecodeOptions, @JvmField val d: ExifOrientationPolicy)
