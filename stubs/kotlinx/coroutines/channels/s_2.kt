// Stands in for the shrunk name of kotlinx-coroutines' SendChannel.
package kotlinx.coroutines.channels

typealias s_2<E> = SendChannel<E>
