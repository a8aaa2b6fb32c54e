// Stand-in for the classic Support SDK's core (zendesk.core, not served): the identity the app sets.
package zendesk.core

interface Identity

/** An identity given as a JWT (here the app's JSON of the user's email). */
class JwtIdentity(val jwtUserIdentifier: String) : Identity

enum class Zendesk {
    INSTANCE;

    var identity: Identity? = null
        private set

    fun setIdentity(identity: Identity) {
        this.identity = identity
    }
}
