// Stands in for shrunk names of kotlinx-serialization's plugin runtime (kotlinx.serialization.internal):
// the served library's classes and objects under the names the decompiled callers use.
package mk

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

typealias y<T> = GeneratedSerializer<T>

/** PluginGeneratedSerialDescriptor; `k` is its addElement. */
internal class t0_2(serialName: String, generatedSerializer: GeneratedSerializer<*>?, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(serialName, generatedSerializer, elementsCount) {
    fun k(name: String, isOptional: Boolean) = addElement(name, isOptional)
}

/** String.serializer(). */
object g1_2 { val a: KSerializer<String> = String.serializer(); val b: SerialDescriptor = a.descriptor }

/** TripleSerializer: the serializers of first, second and third. */
class h1_2(@JvmField val a: KSerializer<*>, @JvmField val b: KSerializer<*>, @JvmField val c: KSerializer<*>)

/** Int.serializer(). */
object d0_2 { val a: KSerializer<Int> = Int.serializer() }

/** throwMissingFieldException. */
object r0_2 {
    @JvmStatic
    fun i(seen: Int, goldenMask: Int, descriptor: SerialDescriptor): Unit = throwMissingFieldException(seen, goldenMask, descriptor)
}

/** ArrayListSerializer: `kind` 0 is the list role of the shrunk collection serializer, the one called. */
fun <T> d_2(element: KSerializer<T>, kind: Int): KSerializer<List<T>> = ListSerializer(element)

/** LinkedHashMapSerializer. */
fun <K, V> f0_2(key: KSerializer<K>, value: KSerializer<V>): KSerializer<Map<K, V>> = MapSerializer(key, value)
