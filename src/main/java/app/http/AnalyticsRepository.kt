package app.http

// ConfigFetcher fetches through the TaggedWrapper (tag 19) that ActionInvoker hands it.
typealias AnalyticsRepository = app.wrappers.TaggedWrapper
