// Stand-in for a shrunk Dagger module holding one dependency.
package module

open class ComponentModule(@JvmField val dependency: Any?)
