// Stands in for the shrunk name of kotlinx-serialization's Json format.
package app.serialization

typealias JsonFormat = kotlinx.serialization.json.Json
