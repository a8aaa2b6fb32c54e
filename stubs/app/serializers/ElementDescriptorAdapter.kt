// Stand-in for kotlinx-serialization's shrunk descriptor builder action (DispatchFunction0 kind 3,
// name only).
package app.serializers

class ElementDescriptorAdapter(private val serializer: ElementDescriptor, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? = Unit
}
