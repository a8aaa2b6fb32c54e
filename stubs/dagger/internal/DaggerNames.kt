// Stands in for shrunk names of Dagger's runtime (dagger.internal): the served library's types
// under the names the decompiled factories use.
package dagger.internal

/** Factory (the factories return Any). */
typealias b_2 = Factory<Any>

/** InstanceFactory, whose instance the factories read as `b` (see the di package's DaggerNames). */
typealias c_2 = Factory<*>

/** Provider. */
typealias d_2 = javax.inject.Provider<*>
