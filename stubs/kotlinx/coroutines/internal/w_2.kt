// Stand-in for the shrunk name of kotlinx.coroutines' internal ThreadState, which the thread
// context fold hands on (SwitchFunction2 kind 12, name only).
package kotlinx.coroutines.internal

class w_2
