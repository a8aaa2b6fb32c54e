// Stand-in for the Jetpack Compose runtime (a renderer, not rebuilt): a plain composer whose groups,
// remembered values, MutableState and composable lambdas work, and whose nodes form a readable tree.
// Holds the real names (Composer, remember, mutableStateOf...) and the shrunk ones (j_2, n_2, u_2...).
package androidx.compose.runtime

import android.content.Context
import androidx.compose.ui.node.Node

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

/** Composer. */
interface j_2 {
    companion object {
        @JvmField val Empty: Any = i_2.a
    }
}
typealias Composer = j_2
typealias ComposerImpl = n_2
typealias MutableState<T> = u0_2<T>
// A MutableState of SwitchFunction1 kind 12.
typealias b1_2 = u0_2<Any?>

/** Composer.Empty: an unfilled slot. */
object i_2 { @JvmField val a: Any = Any() }
/** Marker read by composable bodies. */
object o_2 { @JvmField val a: Any = Any() }
/** Structural equality mutation policy. */
object p0_2 { @JvmField val e: Any = Any() }
/** Applier. */
interface d_2
/** Recompose scope: d is the block that would re-run the group. */
class f1_2 { @JvmField var d: Function2<j_2, Int, Unit>? = null }

open class CompositionLocal<T>(internal val default: () -> T) {
    val current: T get() = n_2.current!!.consume(this)
}
fun <T> staticCompositionLocalOf(default: () -> T) = CompositionLocal(default)

/** A group of the slot table: its key, remembered values, child groups and, for node groups, the node. */
class Group(val key: Int, val isNode: Boolean) {
    val slots = ArrayList<Any?>()
    val children = ArrayList<Group>()
    var node: Node? = null
}

/** ComposerImpl: runs composable bodies against a slot table kept across recompositions. */
open class n_2(val context: Context) : j_2 {
    @JvmField val a: Any = object : d_2 {}
    @JvmField var L = false
    @JvmField var x = false
    private val root = Group(0, false)
    private class Frame(val group: Group, val inserting: Boolean) { var slot = 0; var child = 0 }
    private val stack = ArrayList<Frame>()
    private var locals = HashMap<CompositionLocal<*>, Any?>()
    private var content: Function2<j_2, Int, Unit>? = null
    private var composing = false
    private var invalid = false
    init { latest = this }

    fun setContent(content: Function2<j_2, Int, Unit>) { this.content = content; recompose() }

    /** Re-runs the content from the root; state written meanwhile runs it again. */
    fun recompose() {
        var runs = 0
        do {
            invalid = false
            composing = true
            val previous = current
            current = this
            try {
                stack.clear(); stack.add(Frame(root, root.children.isEmpty()))
                content?.invoke(this, 0)
                end()
            } finally { composing = false; current = previous }
        } while (invalid && ++runs < 10)
    }

    internal fun invalidate() { invalid = true; if (!composing) recompose() }

    /** The top-level nodes, each with its child nodes. */
    fun nodes(): List<Node> = collect(root)
    private fun collect(g: Group): List<Node> = g.children.flatMap { c ->
        val n = c.node
        if (c.isNode && n != null) { n.children = collect(c); listOf(n) } else collect(c)
    }

    fun start(key: Int, isNode: Boolean) {
        val f = stack.last()
        val kids = f.group.children
        val at = (f.child until kids.size).firstOrNull { kids[it].key == key && kids[it].isNode == isNode }
        val g = if (at != null) kids.removeAt(at) else Group(key, isNode)
        kids.add(f.child, g)
        f.child++
        stack.add(Frame(g, at == null || f.inserting))
        L = stack.last().inserting
    }
    fun end() {
        val f = stack.removeAt(stack.size - 1)
        while (f.group.children.size > f.child) f.group.children.removeAt(f.group.children.size - 1)
        while (f.group.slots.size > f.slot) f.group.slots.removeAt(f.group.slots.size - 1)
        L = stack.lastOrNull()?.inserting ?: false
    }

    fun z(): Boolean = false
    fun U() { val f = stack.last(); f.slot = f.group.slots.size; f.child = f.group.children.size }
    fun a0(key: Int) = start(key, false)
    fun b0(key: Int) = start(key, false)
    fun s(isNode: Boolean) = end()
    fun u(): f1_2? { end(); return f1_2() }
    fun d0() = start(125, true)
    fun l(factory: Function0<*>) { stack.last().group.node = factory() as Node }
    fun o0() {}
    fun E(): Any? {
        val f = stack.last()
        if (f.slot == f.group.slots.size) f.group.slots.add(i_2.a)
        return f.group.slots[f.slot++]
    }
    fun m0(value: Any?) { val f = stack.last(); f.group.slots[f.slot - 1] = value }
    fun e(value: Any?): Boolean { val old = E(); if (old != value) { m0(value); return true }; return false }
    @Suppress("UNCHECKED_CAST")
    fun <T> consume(local: CompositionLocal<T>): T = if (locals.containsKey(local)) locals[local] as T else local.default()
    fun k(local: Any): Any? = consume(local as CompositionLocal<*>)

    /** The node of the innermost node group. */
    fun currentNode(): Node = stack.last { it.group.isNode }.group.node!!

    /** Runs content with the given locals provided. */
    fun provide(vararg values: Pair<CompositionLocal<*>, Any?>, content: () -> Unit) {
        val saved = locals
        locals = HashMap(saved).apply { values.forEach { put(it.first, it.second) } }
        try { content() } finally { locals = saved }
    }

    /** Emits one node of the given kind in its own group, then its children. */
    fun emit(kind: String, modifier: androidx.compose.ui.Modifier, props: Map<String, Any?>, children: () -> Unit = {}) {
        start(kind.hashCode(), false)
        d0()
        if (L) l { Node(kind) }
        val node = currentNode()
        node.props.clear(); node.props.putAll(props); node.modifier = modifier
        children()
        s(true)
        s(false)
    }

    // Real-name members
    fun startReplaceableGroup(key: Int) = a0(key)
    fun endReplaceableGroup() = end()
    fun changed(value: Any?) = e(value)
    fun rememberedValue() = E()
    fun updateRememberedValue(value: Any?) = m0(value)

    companion object {
        /** The composer now composing. */
        @JvmStatic var current: n_2? = null
        /** The composer made last: a write to state made outside any composition recomposes it. */
        @JvmStatic var latest: n_2? = null
    }
}

/** MutableState: a write recomposes the composition that created it. */
private class SnapshotState<T>(private var v: T, private val owner: n_2?) : u0_2<T> {
    override fun getValue(): T = v
    override fun setValue(value: T) { if (value != v) { v = value; (owner ?: n_2.latest)?.invalidate() } }
}

object u_2 {
    @JvmStatic fun <T> E(value: T, policy: Any?): u0_2<T> = SnapshotState(value, n_2.current)
    @JvmStatic fun M(flags: Int): Int = flags
    @JvmStatic fun C() {}
    @JvmStatic fun <T> J(composer: j_2, value: T, setter: Function2<Node, T, Unit>) { setter((composer as n_2).currentNode(), value) }
}
object b_2 { @JvmStatic fun G(flags: Int): Int = flags }

fun updateChangedFlags(flags: Int): Int = flags
val currentComposer: n_2 get() = n_2.current!!

fun <T> mutableStateOf(value: T): MutableState<T> = u_2.E(value, p0_2.e)
/** A state computed on its first read and then kept (no snapshot reads are tracked here). */
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    private val computed by lazy(calculation)
    override fun getValue() = computed
}
operator fun <T> State<T>.getValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>): T = value
operator fun <T> u0_2<T>.setValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>, value: T) { this.value = value }

@Suppress("UNCHECKED_CAST")
fun <T> remember(vararg keys: Any?, calculation: () -> T): T {
    val c = currentComposer
    var invalid = false
    keys.forEach { invalid = c.changed(it) or invalid }
    val v = c.E()
    if (invalid || v === i_2.a) { val n = calculation(); c.m0(n); return n }
    return v as T
}

interface DisposableEffectResult { fun dispose() }
class DisposableEffectScope {
    inline fun onDispose(crossinline block: () -> Unit) = object : DisposableEffectResult { override fun dispose() = block() }
}
/** Runs effect when key changes; the previous result is disposed first. */
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer) {
    val c = composer as n_2
    val changed = c.e(key1)
    val old = c.E()
    if (changed || old === i_2.a) {
        (old as? DisposableEffectResult)?.dispose()
        c.m0(DisposableEffectScope().effect())
    }
}
