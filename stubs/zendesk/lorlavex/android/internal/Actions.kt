// Stand-ins for the conversation kit's shrunk actions and effect emitter that SwitchFunction1 kinds
// 21 to 29 read (names only): the emitter `b3_2` takes effects (`b`) and handlers (`a`), each action
// holds the result of its call (`a` or `d`); SwitchFunction0 kinds 24 to 29 and DispatchFunction0
// kinds 12 and 13 read more of them (names only).
package zendesk.lorlavex.android.internal

class b3_2 {
    val effects = ArrayList<Any?>()
    val handlers = ArrayList<Pair<Any?, Any?>>()

    fun b(effect: Any?) {
        effects.add(effect)
    }

    fun a(key: Any?, handler: Any?) {
        handlers.add(key to handler)
    }
}

class v1_2(@JvmField val b: Any?, @JvmField val d: Any?, @JvmField val a: String = "")

class e2_2(@JvmField val a: Any?)

class i1_2(@JvmField val connectionStatus: Any? = null)

class f2_2

class c2_2(@JvmField val a: Any? = null, @JvmField val b: Any? = null)

class y1_2(@JvmField val c: Any?)

class j2_2(@JvmField val a: Any?, @JvmField val b: Boolean, @JvmField val c: Any?)

class p1_2(@JvmField val a: Any?)

class j1_2(@JvmField val a: Any?)

/** Effects built from an action and a kind. */
class q2_2(val action: Any?, val kind: Int)

class r2_2(val action: Any?, val kind: Int)

class u2_2(val action: Any?, val kind: Int)

class m1_2(@JvmField val a: Any?)

class d2_2(@JvmField val a: Any?)

class e1_2(@JvmField val a: Any?)

class g2_2(@JvmField val a: Any?, @JvmField val b: Any?)

class z1_2(@JvmField val b: String)
