// Stand-in for coil's shrunk request options (TaggedWrapper tag 20, name only): its extras `a`.
package coil.request

class n_2(@JvmField val a: Map<Any?, Any?> = emptyMap())
