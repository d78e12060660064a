/*
 * Declares the Retrofit calls of the single sign-on service: account lookup, token exchange and
 * sign-out. Each suspends and returns the raw Response, so callers check status and body
 * themselves. Every call takes the Authorization value and the X-Domain header as parameters.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.dranolin.UserAccountExistsResponseDranoLinDto
import com.weldaria.maker.repositories.remote.dto.dranolin.UserAuthTokenResponseDranoLinDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The DranoLin single sign-on service. */
interface DranoLinApi {
    @GET("makerapp/msdranolin/api/app/v1/accounts/exists")
    suspend fun getAccountExists(
        @Header("Authorization") authHeader: String,
        @Header("X-Domain") packageName: String,
        @Query("ssoToken") ssoToken: String?
    ): Response<UserAccountExistsResponseDranoLinDto>

    /**
     * The session map is sent as the JSON body; JvmSuppressWildcards keeps its value type as plain
     * Any for Retrofit.
     */
    @POST("makerapp/msdranolin/api/app/v1/auth/token")
    suspend fun getUserAuthToken(
        @Header("Authorization") authorization: String,
        @Header("X-Domain") domain: String,
        @Header("X-Environment") env: String,
        @Body session: Map<String, @JvmSuppressWildcards Any>
    ): Response<UserAuthTokenResponseDranoLinDto>

    /**
     * userId fills the path segment; Response<Any> leaves the body's shape unchecked.
     */
    @DELETE("makerapp/msdranolin/api/app/v1/sessions/{userId}")
    suspend fun singleSignOut(
        @Header("Authorization") authorization: String,
        @Header("X-Domain") domain: String,
        @Path("userId") userId: String
    ): Response<Any>
}
