// Stand-in for kotlinx-serialization's shrunk descriptor hash helper (SwitchFunction0 kind 13, name
// only): a hash of a descriptor's name and elements.
package descriptorutils

import descriptors.DescriptorImpl
import descriptors.TypeDescriptor

object DescriptorUtils {
    @JvmStatic
    fun compute(descriptor: DescriptorImpl, elements: List<TypeDescriptor>): Int =
        31 * descriptor.serialName.hashCode() + elements.hashCode()
}
