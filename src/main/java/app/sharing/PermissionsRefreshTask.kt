/*
 * Applies the result of a token refresh to the current access token; CompletionCallback runs it
 * once its counter reaches 2. It reads the new token, expiry and domain values from refreshResult,
 * then checks that the current token is still the one the refresh started from. If so, it builds a
 * replacement AccessToken and installs it through ContextManager.
 */
package app.sharing

import androidx.compose.foundation.lazy.layout.u0_2
import com.facebook.AccessToken
import java.util.Date
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

public class PermissionsRefreshTask(
    val refreshResult: u0_2,
    val accessToken: AccessToken,
    val permissionsCallSucceeded: AtomicBoolean,
    val permissions: HashSet<String>,
    val declinedPermissions: HashSet<String>,
    val expiredPermissions: HashSet<String>,
    val manager: ContextManager
) : Runnable {

    override fun run() {
        val newAccessToken: String? = this.refreshResult.c as String?
        val expiresAt: Int = this.refreshResult.a
        val dataAccessExpirationTime: Long? = this.refreshResult.d as Long?
        val graphDomain: String? = this.refreshResult.e as String?
        try {
            if (ContextManager.instanceProvider.i().currentToken == null) {
                return
            }
            val currentAccessToken = ContextManager.instanceProvider.i().currentToken
            // Compares field i by reference. If the current token changed during the refresh, the
            // result is discarded.
            if (currentAccessToken?.i !== accessToken.i) {
                return
            }
            // Rebuilds the token only when something changed: the permissions call succeeded, a
            // new token string arrived, or a nonzero a came back.
            if (permissionsCallSucceeded.get() || newAccessToken != null || expiresAt != 0) {
                var expiresAtDate = accessToken.a
                if (refreshResult.a != 0) {
                    // Converts to Long before multiplying by 1000, so large second counts do not
                    // overflow Int; 1,700,000,000 * 1000 would.
                    expiresAtDate = Date(refreshResult.a.toLong() * 1000)
                } else if (refreshResult.b != 0) {
                    // b counts seconds from now, so 3600 gives the current time plus 3,600,000 ms.
                    expiresAtDate =
                        Date(refreshResult.b.toLong() * 1000 + Date().time)
                }
                val graphDomain2 = graphDomain ?: accessToken.k
                val dataAccessExpirationTime2 = if (dataAccessExpirationTime != null) {
                    Date(1000 * dataAccessExpirationTime)
                } else {
                    accessToken.j
                }
                val newAccessToken2 = AccessToken(
                    newAccessToken ?: accessToken.e,
                    accessToken.h,
                    accessToken.i,
                    if (!permissionsCallSucceeded.get()) accessToken.b else permissions,
                    if (!permissionsCallSucceeded.get()) accessToken.c else declinedPermissions,
                    if (!permissionsCallSucceeded.get()) accessToken.d else expiredPermissions,
                    accessToken.f,
                    expiresAtDate,
                    Date(),
                    dataAccessExpirationTime2,
                    graphDomain2
                )
                ContextManager.instanceProvider.i().setCurrentToken(newAccessToken2, true)
                return
            }
        } finally {
            // Runs on every exit, including early returns and exceptions, so a later refresh is
            // not blocked.
            manager.tokenRefreshInProgress.set(false)
        }
    }
}
