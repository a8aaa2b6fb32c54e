// Stand-ins for the Facebook SDK's shrunk app-settings query (DispatchRunnable kinds 19 and 20):
// no settings are fetched, so the query has none.
package settings

class LoginResponse(@JvmField val enabled: Boolean, @JvmField val content: String?)

object LoginResultFactory {
    @JvmStatic
    fun query(applicationId: String, force: Boolean): LoginResponse? = null
}
