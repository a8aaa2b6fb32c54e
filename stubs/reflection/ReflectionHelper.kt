// Stand-in for Gson's shrunk ReflectionHelper.constructorToString.
package reflection

import java.lang.reflect.Constructor

object ReflectionHelper {
    @JvmStatic
    fun constructorToString(constructor: Constructor<*>): String =
        constructor.declaringClass.name + constructor.parameterTypes.joinToString(", ", "#(", ")") { it.simpleName }
}
