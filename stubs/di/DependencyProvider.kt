// The shrunk name of a Dagger provider (get).
package di

typealias DependencyProvider = javax.inject.Provider<*>
