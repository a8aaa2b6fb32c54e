/*
 * Retrofit declaration of two suspending POST calls, login under an app id and logout of one app
 * user in that app, each sending a JSON body and an Authorization header; Retrofit fills the path
 * segments from the arguments and logout returns nothing.
 */
package app.user

import io.LoginRequest
import io.LogoutRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import rest.model.LoginResponse

internal interface AppUserApi {

  @POST("v2/apps/{appId}/login")
  @Headers("Content-Type:application/json")
  suspend fun loginUser(
    @Path("appId") appId: String,
    @Header("Authorization") authorization: String,
    @Body credentials: LoginRequest,
  ): LoginResponse

  @POST("v2/apps/{appId}/appusers/{appUserId}/logout")
  @Headers("Content-Type:application/json")
  suspend fun logoutUser(
    @Path("appId") appId: String,
    @Path("appUserId") appUserId: String,
    @Header("Authorization") authorization: String,
    @Body credentials: LogoutRequest,
  )
}
