// Stand-in for coil's shrunk exception-catching source (SwitchFunction0 kind 2): keeps the exception
// a read throws in [b].
package coil.decode

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class b_2(delegate: Source) : ForwardingSource(delegate) {
    @JvmField
    var b: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long = try {
        super.read(sink, byteCount)
    } catch (e: Exception) {
        b = e
        throw e
    }
}
