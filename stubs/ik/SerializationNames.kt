// Stands in for shrunk names of kotlinx-serialization's core API (package kotlinx.serialization):
// the served library's classes under the names the decompiled callers import.
package ik

typealias b_2<T> = kotlinx.serialization.KSerializer<T>
