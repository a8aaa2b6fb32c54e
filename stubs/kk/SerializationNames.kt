// Stands in for shrunk names of kotlinx-serialization's descriptors package.
package kk

typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor

/** ClassSerialDescriptorBuilder: `b` its annotations, `a` adds an element. */
class a_2(val serialName: String) {
    @JvmField
    var b: List<Annotation> = emptyList()
    val elements = LinkedHashMap<String, g_2>()

    companion object {
        @JvmStatic
        fun a(builder: a_2, name: String, descriptor: g_2) {
            builder.elements[name] = descriptor
        }
    }
}

/** SerialKind: `b` the contextual kind. */
object k_2 {
    @JvmField
    val b: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL
}
