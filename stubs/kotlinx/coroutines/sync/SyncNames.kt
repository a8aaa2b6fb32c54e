// Stand-ins for kotlinx.coroutines' shrunk mutex internals (DelegateCallback kind 6, names
// only): the lock owner holder [b_2] and the mutex [d_2].
package kotlinx.coroutines.sync

class b_2(@JvmField val b: Any?)

class d_2 {
    fun f(owner: Any?) {}
}
