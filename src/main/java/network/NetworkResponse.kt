package network

// The network helper's answer under the name the attestation challenge request uses.
typealias NetworkResponse = app.callbacks.RequestResult
