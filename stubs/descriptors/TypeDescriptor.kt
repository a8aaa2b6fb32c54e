// Stand-ins for kotlinx-serialization's shrunk descriptor classes that SwitchFunction0 kinds 11 and
// 13 build (names only): a descriptor, its polymorphic kind, a plain descriptor with its elements
// and one bound to a context class.
package descriptors

import kotlin.reflect.KClass

interface TypeDescriptor

enum class PolymorphicKinds { DEFAULT }

class DescriptorImpl(val serialName: String, val elementDescriptors: List<TypeDescriptor>) : TypeDescriptor

class ContextualDescriptor(val original: TypeDescriptor, val context: KClass<*>) : TypeDescriptor
