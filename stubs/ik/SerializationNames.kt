// Stands in for shrunk names of kotlinx-serialization's core API (package kotlinx.serialization):
// the served library's classes under the names the decompiled callers import.
package ik

typealias b_2<T> = kotlinx.serialization.KSerializer<T>

/** ContextualSerializer(kClass) with the given type-argument serializers and no fallback. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
fun <T : Any> a_2(kClass: kotlin.reflect.KClass<T>, typeArguments: Array<b_2<*>>): b_2<T> =
    kotlinx.serialization.ContextualSerializer(kClass, null, typeArguments)

/** A serializer that carries the annotations of its class (`c`). */
open class a_2(@JvmField val c: List<Annotation> = emptyList())

/** PolymorphicSerializer: its base class (`a`, `c()` the name) and annotations (`b`). */
class d_2(@JvmField val a: Base, @JvmField val b: List<Annotation> = emptyList()) {
    class Base(private val kClass: kotlin.reflect.KClass<*>) {
        fun c(): String? = kClass.qualifiedName
    }
}
