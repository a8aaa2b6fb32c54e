// Stand-ins for shrunk library names that com.google.android.material.internal.y's other roles use
// (names only): a crash-report session factory.
package sessions

import params.SessionParams

interface Session

interface SessionFactory {
    fun createSession(params: SessionParams): Session
}
