// Shrunk name for kotlinx-serialization's DeserializationStrategy.
package serialization

typealias DeserializationLoader = kotlinx.serialization.DeserializationStrategy<Any?>
