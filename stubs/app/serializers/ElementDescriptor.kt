// Stand-in for kotlinx-serialization's shrunk object serializer (DispatchFunction0 kind 3, name
// only): the annotations of its class.
package app.serializers

class ElementDescriptor(@JvmField val annotations: List<Annotation> = emptyList())
