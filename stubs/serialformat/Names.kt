// Shrunk name for kotlinx-serialization's StringFormat.
package serialformat

typealias StringFormatDecoder = kotlinx.serialization.StringFormat
