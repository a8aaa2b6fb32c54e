package kotlinx.coroutines.internal

// Stand-in: the shrunk name of kotlinx.coroutines' internal ContextScope, seen by callers as a
// CoroutineScope.
typealias d_2 = kotlinx.coroutines.CoroutineScope
