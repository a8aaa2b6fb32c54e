package app.sdk

// EventHub's error listener: the ObservableValue ClientInitTask hands it.
typealias StateListener = app.storage.ObservableValue
