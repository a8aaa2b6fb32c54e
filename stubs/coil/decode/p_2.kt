// Stand-in for coil's shrunk GIF frame-delay source (names only): reads its source unchanged.
package coil.decode

import okio.ForwardingSource
import okio.Source

class p_2(delegate: Source) : ForwardingSource(delegate)
