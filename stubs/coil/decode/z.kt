// Stand-in for coil's shrunk resource metadata (SwitchFunction0 kind 2): the resource density (c).
package coil.decode

class z(@JvmField val c: Int)
