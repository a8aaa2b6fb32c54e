// Stands in for shrunk names of kotlinx-serialization's core API (package kotlinx.serialization):
// the served library's classes under the names the decompiled callers import.
package ik

typealias b_2<T> = kotlinx.serialization.KSerializer<T>

/** ContextualSerializer(kClass) with the given type-argument serializers and no fallback. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
fun <T : Any> a_2(kClass: kotlin.reflect.KClass<T>, typeArguments: Array<b_2<*>>): b_2<T> =
    kotlinx.serialization.ContextualSerializer(kClass, null, typeArguments)
