// Stand-ins for the conversation kit's shrunk result types: a success (`e0_2`, its value `a`), a
// failure (`d0_2`), and a compared value (`b0_2`) (SwitchFunction1 kinds 20 to 29, names only); the
// effects SwitchFunction0 kinds 24 to 29 and DispatchFunction0 kinds 12 and 13 build from a result.
package zendesk.lorlavex.android

class e0_2(@JvmField val a: Any?)

class d0_2(@JvmField val a: Throwable? = null)

class b0_2

class i_2(@JvmField val a: Any?)

class q_2(@JvmField val a: Any?)

class d_2(@JvmField val a: Any?)

class c_2(@JvmField val a: Any?)

class v_2(@JvmField val a: Any?, @JvmField val b: Any?)

class o_2(@JvmField val a: Any?, @JvmField val b: Any?)

class k_2(@JvmField val a: List<*>, @JvmField val b: String?)

class p_2(@JvmField val a: String?, @JvmField val b: Any?, @JvmField val c: String?, @JvmField val d: Any?)
