// Stands in for shrunk names of kotlinx-serialization's descriptors package.
package kk

/** ClassSerialDescriptorBuilder: `b` its annotations, `a` adds an element. */
class a_2(val serialName: String) {
    @JvmField
    var b: List<Annotation> = emptyList()
    val elements = LinkedHashMap<String, kotlinx.serialization.descriptors.SerialDescriptor>()

    companion object {
        @JvmStatic
        fun a(builder: a_2, name: String, descriptor: kotlinx.serialization.descriptors.SerialDescriptor) {
            builder.elements[name] = descriptor
        }
    }
}
