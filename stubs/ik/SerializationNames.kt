// Stands in for shrunk names of kotlinx-serialization's core API (package kotlinx.serialization)
// that the decompiled callers use.
package ik

/** A serializer that carries the annotations of its class (`c`). */
open class a_2(@JvmField val c: List<Annotation> = emptyList())

/** PolymorphicSerializer: its base class (`a`, `c()` the name) and annotations (`b`). */
class d_2(@JvmField val a: Base, @JvmField val b: List<Annotation> = emptyList()) {
    class Base(private val kClass: kotlin.reflect.KClass<*>) {
        fun c(): String? = kClass.qualifiedName
    }
}
