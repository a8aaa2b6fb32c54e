package app.events

import java.net.InetAddress

/** One row of a /proc/net socket table: state (`host`), local port and address, and owner uid (`sequence`). */
class HostAddress(
    @JvmField val host: String,
    @JvmField val port: Int,
    @JvmField val address: InetAddress,
    @JvmField val sequence: Int,
) {
    companion object {
        /** /proc/net writes addresses as hex 32-bit words in host (little-endian) byte order. */
        @JvmStatic
        fun parseHexAddress(hex: String): InetAddress {
            val bytes = ByteArray(hex.length / 2)
            for (word in 0 until bytes.size / 4) {
                for (i in 0 until 4) {
                    val at = word * 8 + (3 - i) * 2
                    bytes[word * 4 + i] = hex.substring(at, at + 2).toInt(16).toByte()
                }
            }
            return InetAddress.getByAddress(bytes)
        }
    }
}
