// Stand-in for kotlinx-serialization's buildSerialDescriptor under its shrunk name.
package zb

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object d_2 {
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun l(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters)
}
