// Stand-in for kotlinx-serialization's shrunk descriptor builder (SwitchFunction0 kind 11, name
// only): a named descriptor over the given type parameters.
package builders

import descriptors.DescriptorImpl
import descriptors.PolymorphicKinds
import descriptors.TypeDescriptor

object DescriptorBuilders {
    @JvmStatic
    fun build(name: String, kind: PolymorphicKinds, typeParameters: Array<TypeDescriptor>, builder: (Any?) -> Any?): TypeDescriptor =
        DescriptorImpl(name, typeParameters.toList())
}
