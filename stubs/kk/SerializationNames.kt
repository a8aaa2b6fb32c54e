// Stands in for shrunk names of kotlinx-serialization's descriptors package.
package kk

typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
