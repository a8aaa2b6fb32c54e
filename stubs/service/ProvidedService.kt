// Stand-in for a shrunk provided-service type.
package service

open class ProvidedService
