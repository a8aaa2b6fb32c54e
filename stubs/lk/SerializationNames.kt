// Stands in for shrunk names of kotlinx-serialization's encoding package.
package lk

typealias c_2 = kotlinx.serialization.encoding.Decoder
typealias d_2 = kotlinx.serialization.encoding.Encoder
