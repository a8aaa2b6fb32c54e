package network

import javax.net.ssl.SSLContext

/** The TLS context SslContextProvider made (default key and trust managers). */
class SslContextHolder(val sslContext: SSLContext)
