// Stand-ins for Guava's shrunk TypeResolver internals (reflect/g_2's type-table role), handing on
// to the served Guava: h = the type-variable key, f_2 = the resolver state, k_2 = resolving through
// it, w_2.a = whether type variables compare natively, a0_2.e = a new artificial type variable.
package com.google.common.reflect

import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

class h(@JvmField val variable: TypeVariable<*>) {
    override fun equals(other: Any?): Boolean =
        other is h && variable.genericDeclaration == other.variable.genericDeclaration && variable.name == other.variable.name

    override fun hashCode(): Int = variable.genericDeclaration.hashCode() * 31 + variable.name.hashCode()

    override fun toString(): String = variable.name
}

class f_2(@JvmField val resolver: TypeResolver = TypeResolver())

class k_2(private val state: f_2) {
    fun b(type: Type): Type = state.resolver.resolveType(type)

    fun c(types: Array<Type>): Array<Type> = Array(types.size) { b(types[it]) }
}

object w_2 {
    private class Probe<X>

    /** True where a platform type variable does not equal an artificial one of the same name. */
    @JvmField
    val a: Boolean = Probe::class.java.typeParameters[0] != Types.newArtificialTypeVariable(Probe::class.java, "X")
}

object a0_2 {
    @JvmStatic
    fun e(declaration: GenericDeclaration, name: String, bounds: Array<Type>): Type =
        Types.newArtificialTypeVariable(declaration, name, *bounds)
}
