// Stand-in for a shrunk library key/value entry (reflect/g_2's kind 22 holds an empty one).
package container

class Entry(@JvmField val key: Any?, @JvmField val value: Any?)
