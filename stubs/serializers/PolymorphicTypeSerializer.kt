// Stand-in for kotlinx-serialization's shrunk polymorphic serializer (SwitchFunction0 kind 11, name
// only): its base class.
package serializers

import kotlin.reflect.KClass

class PolymorphicTypeSerializer(val baseClass: KClass<*>)
