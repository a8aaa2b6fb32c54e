// Stand-in for media3's SNTP time state under its shrunk name (MediaUtils.ensureInitialized):
// query() asks the SNTP server `host` for the offset between its clock and elapsedRealtime.
package timesync

import android.os.SystemClock
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

object NtpTime {
    @JvmField val initLock = Any()
    @JvmField val valueLock = Any()
    @JvmField var initialized = false
    @JvmField var offset = 0L
    @JvmField var host = "time.android.com"

    /** One SNTP exchange; the answer's transmit time plus half the round trip, minus elapsedRealtime. */
    @JvmStatic
    fun query(): Long {
        DatagramSocket().use { socket ->
            socket.soTimeout = 10_000
            val buffer = ByteArray(48)
            buffer[0] = 0x1b // version 3, client mode
            val sentAt = SystemClock.elapsedRealtime()
            socket.send(DatagramPacket(buffer, buffer.size, InetAddress.getByName(host), 123))
            socket.receive(DatagramPacket(buffer, buffer.size))
            val receivedAt = SystemClock.elapsedRealtime()
            var seconds = 0L
            var fraction = 0L
            for (i in 0 until 4) {
                seconds = seconds shl 8 or (buffer[40 + i].toLong() and 0xff)
                fraction = fraction shl 8 or (buffer[44 + i].toLong() and 0xff)
            }
            val serverMs = (seconds - 2_208_988_800L) * 1000 + fraction * 1000 / 0x1_0000_0000L
            return serverMs + (receivedAt - sentAt) / 2 - receivedAt
        }
    }
}
