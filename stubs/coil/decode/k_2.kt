// Stand-in for coil's shrunk EXIF input stream (SwitchFunction0 kind 2): reads its stream unchanged.
package coil.decode

import java.io.FilterInputStream
import java.io.InputStream

class k_2(input: InputStream) : FilterInputStream(input)
