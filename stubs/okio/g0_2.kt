// Stand-in for okio's shrunk real buffered source (DispatchFunction0 kind 1).
package okio

class g0_2(source: BufferedSource) : m_2(source)
