// Stand-ins for DataStore's shrunk DataStore type (navigation/i_2 kind 5 hands it on) and corruption handler.
package androidx.datastore.core

interface g_2

/** DataStore's shrunk corruption handler (MediaUtils rethrows): a gives the replacement value. */
interface b_2 {
    fun a(e: CorruptionException): Any?
}
