package app.config

// The SDK configuration under the names ClientInitTask, ActionInvoker, RemoteConfig and
// TimeoutHttpsConnection import it by.
typealias Config = configuration.Config
typealias TimeoutConfig = configuration.Config
typealias ComponentConfig = component.ComponentConfig
