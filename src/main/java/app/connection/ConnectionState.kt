package app.connection

/** Connection state the banner shows. */
enum class ConnectionState { CONNECTED, DISCONNECTED, RECONNECTING, RECONNECTED }
