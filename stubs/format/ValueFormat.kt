// Stand-in for a shrunk library value format (a constructor parameter of reflect/g_2's kind 8).
package format

interface ValueFormat
