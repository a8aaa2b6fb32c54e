// Stand-in for kotlinx-serialization's shrunk generated descriptor (DispatchFunction0 kinds 3, 5 and
// 6, names only): its name, kind and the elements added to it (name and whether optional).
package app.builtins

class SerialNameRegistryImpl(val serialName: String, private val size: Int, private val kind: Any = Unit) : SerialNameRegistry {
    private val names = ArrayList<String>(size)

    fun addElement(name: String, isOptional: Boolean) {
        names += name
    }

    override fun kind(): Any = kind

    override fun elementsCount(): Int = names.size

    override fun elementName(index: Int): String = names[index]

    override fun elementAnnotations(index: Int): List<Annotation> = emptyList()
}
