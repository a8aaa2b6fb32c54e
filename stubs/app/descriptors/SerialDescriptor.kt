// Stand-in for kotlinx-serialization's shrunk descriptor type as DispatchFunction0 kinds 3 to 6 read
// it (names only): its kind, element count, names and annotations.
package app.descriptors

interface SerialDescriptor {
    fun kind(): Any

    fun elementsCount(): Int

    fun elementName(index: Int): String

    fun elementAnnotations(index: Int): List<Annotation>
}
