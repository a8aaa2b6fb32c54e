// Stand-in for kotlinx-serialization's shrunk enum serializer (DispatchFunction0 kinds 5 and 6, names
// only): the enum's values and a descriptor given in place of a built one.
package app.serializers

import app.builtins.SerialNameRegistry

class EnumHolder(val values: Array<out Enum<*>>, val overriddenDescriptor: SerialNameRegistry? = null)
