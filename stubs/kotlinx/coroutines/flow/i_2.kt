// Stands in for the shrunk kotlinx-coroutines flow interface that the empty `l1` implements (name only).
package kotlinx.coroutines.flow

interface i_2
