// Stands in for shrunk names of kotlinx-serialization's plugin runtime (kotlinx.serialization.internal):
// the TripleSerializer members that the decompiled callers use.
package mk

import kotlinx.serialization.KSerializer

/** TripleSerializer: the serializers of first, second and third. */
class h1_2(@JvmField val a: KSerializer<*>, @JvmField val b: KSerializer<*>, @JvmField val c: KSerializer<*>)
