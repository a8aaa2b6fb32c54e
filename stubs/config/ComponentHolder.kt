// Stand-in for a shrunk Dagger component-dependency holder: the dependency a provider hands out.
package config

class ComponentHolder(@JvmField val dependency: Any?)
