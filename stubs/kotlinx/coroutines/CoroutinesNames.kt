// Stands in for a shrunk name of kotlinx-coroutines: CoroutineScope.
package kotlinx.coroutines

typealias c0_2 = CoroutineScope
