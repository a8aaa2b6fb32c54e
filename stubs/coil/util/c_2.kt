// Stand-in for coil's shrunk animation callback (SwitchFunction0 kind 3, names only): the start and
// end callbacks.
package coil.util

class c_2(@JvmField val kind: Int, @JvmField val start: (() -> Unit)?, @JvmField val end: (() -> Unit)?)
