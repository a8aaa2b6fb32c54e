// Stand-in for a shrunk handler of the messaging SDK's network layer (SwitchFunction1 kinds 21 and
// 26, name only).
package zendesk.android.internal.network

class c_2(val kind: Int)

/** The network module (name only) that a MediaUtils constructor takes and ignores. */
class d_2
