// Stand-in for a service connector (name only, DeferredAction kind 16).
package app.plugin

class ServiceConnector(@JvmField val executor: Any)
