// Stand-in for the Kotlin runtime's shrunk reader helper (DispatchFunction1 kind 25): the whole text
// of a reader.
package app.io

import java.io.Reader

object Recycler {
    @JvmStatic
    fun readText(reader: Reader): String = reader.readText()
}
