// Stand-in for firebase-installations' generated TokenResult value class (its constructor is not
// public) under its shrunk name: token, expiry and response code as SharedPrefsStorage builds them.
package app.installation

import com.google.firebase.installations.remote.TokenResult

class TokenValue(@JvmField val token: String?, @JvmField val expiresInSecs: Long?, @JvmField val responseCode: TokenResult.ResponseCode?)
