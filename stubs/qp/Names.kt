// Stand-ins for a shrunk event and its holder's handler (SwitchFunction1 kind 16, names only).
package qp

class g_2

class d_2(@JvmField val b: ((g_2) -> Unit)? = null)
