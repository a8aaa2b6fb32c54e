package app.sending

// SendingStatusHandler names the network helper's result listener and result this way.
typealias SendCallback = app.callbacks.ResultListener
typealias SendResult = app.callbacks.RequestResult
