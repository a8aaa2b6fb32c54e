package app.requests

// SendingStatusHandler names the network helper's request this way.
typealias SendRequest = app.network.Request
