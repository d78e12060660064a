/*
 * Retrofit declarations for the sign-in platform. Each call is a suspend function returning
 * Response, so error statuses arrive as values rather than exceptions. No call here sends a
 * subscription-key; callers send the X-Platform header, an Authorization header or both.
 * Parameters named dspUrl, settingsUrl, so and platform all fill X-Platform. The three token calls
 * share TokenUserRequestDto, the two refresh calls share RefreshTokenUserRequestDto, and all five
 * return TokenUserDto, so a refreshed session has the same shape as a new one.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.profile.AccountsUrlDto
import com.weldaria.maker.repositories.remote.dto.profile.CountriesInfoDto
import com.weldaria.maker.repositories.remote.dto.profile.LoginUrlDto
import com.weldaria.maker.repositories.remote.dto.profile.PrivacyPolicyDto
import com.weldaria.maker.repositories.remote.dto.profile.ShowPrivacyPolicyDto
import com.weldaria.maker.repositories.remote.dto.profile.consents.ConsentsInfoDto
import com.weldaria.maker.repositories.remote.dto.profile.externalIdentities.ExternalIdentitiesDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.IdDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestEditDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestUserDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.UserGuestIdDto
import com.weldaria.maker.repositories.remote.dto.profile.request.ConsentsFanMeRequestDto
import com.weldaria.maker.repositories.remote.dto.profile.request.RefreshTokenUserRequestDto
import com.weldaria.maker.repositories.remote.dto.profile.request.TokenUserRequestDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The sign-in platform (fans, prospects, guests, consents and privacy policy). The platform name
 * travels in the X-Platform header.
 */
interface MsDspApi {
    /**
     * Although the parameter is named dspUrl, its value is sent as the X-Platform header, not used
     * as an address.
     */
    @GET("makerapp/msdsp/api/app/v1/login-url")
    suspend fun getLoginUrl(@Header("X-Platform") dspUrl: String): Response<LoginUrlDto>

    /**
     * Returns the same LoginUrlDto as getLoginUrl, but from a separate path.
     */
    @GET("makerapp/msdsp/api/app/v1/druid/login-url")
    suspend fun getDruIdLoginUrl(@Header("X-Platform") dspUrl: String): Response<LoginUrlDto>

    /**
     * fanId is URL-encoded into one path segment, so characters such as a slash cannot split the
     * path.
     */
    @GET("makerapp/msdsp/api/app/v1/druid/fans/{fanId}/urls")
    suspend fun getDruIdUrls(@Header("X-Platform") dspUrl: String, @Path("fanId") fanId: String): Response<AccountsUrlDto>

    /**
     * Reads the external identities tied to the fan in the path.
     */
    @GET("makerapp/msdsp/api/app/v1/fans/{fanId}/external-identities")
    suspend fun getExternalIdentities(@Header("X-Platform") dspUrl: String, @Path("fanId") fanId: String): Response<ExternalIdentitiesDto>

    /**
     * Sends the guest id in the JSON body and the fan id in the path, and gets back an IdDto.
     */
    @POST("makerapp/msdsp/api/app/v1/fans/{fanId}/prospect")
    suspend fun convertFanToProspect(
        @Header("X-Platform") dspUrl: String,
        @Path("fanId") fanId: String,
        @Body userGuestIdDto: UserGuestIdDto
    ): Response<IdDto>

    /**
     * The refresh token goes in the POST body rather than in a header.
     */
    @POST("makerapp/msdsp/api/app/v1/druid/logout")
    suspend fun deleteDruidRefreshToken(
        @Header("X-Platform") dspUrl: String,
        @Body refreshTokenUserRequestDto: RefreshTokenUserRequestDto
    ): Response<IdDto>

    /**
     * An HTTP DELETE on the fan. Although the parameter is named settingsUrl, it fills X-Platform.
     */
    @DELETE("makerapp/msdsp/api/app/v1/fans/{fanId}")
    suspend fun deleteFanMe(@Header("X-Platform") settingsUrl: String, @Path("fanId") fanId: String): Response<IdDto>

    /**
     * The address comes entirely from countriesUrl. A relative value resolves against the base
     * URL, and an absolute one replaces it.
     */
    @GET
    suspend fun getCountries(@Header("X-Platform") dspUrl: String, @Url countriesUrl: String): Response<CountriesInfoDto>

    /**
     * A null cache value leaves out Cache-Control, so the client's normal caching applies.
     */
    @GET("makerapp/msdsp/api/app/v1/prospects/{userId}/consents")
    suspend fun getProspectConsents(
        @Header("Cache-Control") cache: String?,
        @Header("X-Platform") platform: String,
        @Path("userId") userId: String
    ): Response<ConsentsInfoDto>

    /**
     * Same shape as getProspectConsents, but for guests.
     */
    @GET("makerapp/msdsp/api/app/v1/guests/{userId}/consents")
    suspend fun getGuestConsents(
        @Header("Cache-Control") cache: String?,
        @Header("X-Platform") platform: String,
        @Path("userId") userId: String
    ): Response<ConsentsInfoDto>

    /**
     * The id follows consents directly, unlike the role-based paths, and there is no cache header.
     */
    @GET("makerapp/msdsp/api/app/v1/consents/{userId}")
    suspend fun getConsents(@Header("X-Platform") platform: String, @Path("userId") userId: String): Response<ConsentsInfoDto>

    /**
     * Reads a fan's consents without a cache header; putFanMeConsents writes to the same path.
     */
    @GET("makerapp/msdsp/api/app/v1/fans/{userId}/consents")
    suspend fun getFanMeConsents(@Header("X-Platform") platform: String, @Path("userId") userId: String): Response<ConsentsInfoDto>

    /**
     * PUTs the consents body to the path that getFanMeConsents reads, and returns the stored
     * result.
     */
    @PUT("makerapp/msdsp/api/app/v1/fans/{userId}/consents")
    suspend fun putFanMeConsents(
        @Header("X-Platform") platform: String,
        @Path("userId") userId: String,
        @Body consents: ConsentsFanMeRequestDto
    ): Response<ConsentsInfoDto>

    /**
     * Unlike the fan version, this call also needs an Authorization header.
     */
    @PUT("makerapp/msdsp/api/app/v1/prospects/{prospectId}/consents")
    suspend fun putProspectConsents(
        @Header("Authorization") authorization: String,
        @Header("X-Platform") platform: String,
        @Path("prospectId") prospectId: String,
        @Body consents: ConsentsFanMeRequestDto
    ): Response<ConsentsInfoDto>

    /**
     * Despite the get prefix, this is a POST that sends a GuestEditDto, so each call sends a new
     * request body to the server.
     */
    @POST("makerapp/msdsp/api/app/v1/guests")
    suspend fun getGuestUser(@Header("X-Platform") platform: String, @Body guestUser: GuestEditDto): Response<GuestUserDto>

    /**
     * Sends only Authorization, with no X-Platform header, unlike getGuestUser.
     */
    @PUT("makerapp/msdsp/api/app/v1/guests/{userId}")
    suspend fun putGuestUser(
        @Header("Authorization") sessionToken: String,
        @Path("userId") userId: String,
        @Body guestUser: GuestEditDto
    ): Response<GuestUserDto>

    /**
     * The language is a query parameter; there is no X-Prefer-Language header here.
     */
    @GET("makerapp/msdsp/api/app/v1/privacy-policy")
    suspend fun getPrivacyPolicy(@Header("X-Platform") so: String, @Query("language") language: String): Response<PrivacyPolicyDto>

    /**
     * The language is sent twice, as the X-Prefer-Language header and as the language query, along
     * with a version query.
     */
    @GET("makerapp/msdsp/api/app/v1/guests/privacy-policy/show")
    suspend fun getGuestShowPrivacyPolicy(
        @Header("X-Platform") so: String,
        @Header("X-Prefer-Language") preferLanguage: String,
        @Query("language") language: String,
        @Query("version") version: String
    ): Response<ShowPrivacyPolicyDto>

    /**
     * The caller sets the Accept header value for this call.
     */
    @GET("makerapp/msdsp/api/app/v1/prospects/privacy-policy/show")
    suspend fun getProspectShowPrivacyPolicy(
        @Header("X-Platform") so: String,
        @Header("X-Prefer-Language") preferLanguage: String,
        @Query("language") language: String,
        @Header("Accept") accept: String
    ): Response<ShowPrivacyPolicyDto>

    /**
     * There is no language query: the preferred language travels only in the header, and the fan's
     * token in Authorization.
     */
    @GET("makerapp/msdsp/api/app/v1/fans/privacy-policy/show")
    suspend fun getFanShowPrivacyPolicy(
        @Header("X-Platform") so: String,
        @Header("X-Prefer-Language") preferLanguage: String,
        @Header("Authorization") token: String
    ): Response<ShowPrivacyPolicyDto>

    /**
     * All three token calls take the same body and return the same DTO; only the path differs.
     */
    @POST("makerapp/msdsp/api/app/v1/token")
    suspend fun getTokenUser(@Header("X-Platform") platform: String, @Body body: TokenUserRequestDto): Response<TokenUserDto>

    /**
     * Same request and response as getTokenUser, at a separate path.
     */
    @POST("makerapp/msdsp/api/app/v1/unidy/token")
    suspend fun getTokenUserUnidy(@Header("X-Platform") platform: String, @Body body: TokenUserRequestDto): Response<TokenUserDto>

    /**
     * Same request and response as getTokenUser, at a third path.
     */
    @POST("makerapp/msdsp/api/app/v1/druid/token")
    suspend fun getTokenDruidUser(@Header("X-Platform") platform: String, @Body body: TokenUserRequestDto): Response<TokenUserDto>

    /**
     * Sends Authorization instead of X-Platform.
     */
    @POST("makerapp/msdsp/api/app/v1/token/refresh")
    suspend fun getRefreshTokenUser(@Header("Authorization") sessionToken: String, @Body body: RefreshTokenUserRequestDto): Response<TokenUserDto>

    /**
     * Unlike getRefreshTokenUser, this sends X-Platform and no Authorization.
     */
    @POST("makerapp/msdsp/api/app/v1/unidy/token/refresh")
    suspend fun getRefreshTokenUserUnidy(@Header("X-Platform") platform: String, @Body body: RefreshTokenUserRequestDto): Response<TokenUserDto>

    /**
     * The Authorization value goes out verbatim, so any scheme prefix must already be in the
     * string.
     */
    @GET("makerapp/msdsp/api/app/v1/fans/{userId}")
    suspend fun getFanMe(@Header("Authorization") accessToken: String, @Path("userId") userId: String): Response<FanMeUserDto>

    /**
     * Same rule as getFanMe: the Authorization string is sent unchanged.
     */
    @GET("makerapp/msdsp/api/app/v1/druid/fans/{druidId}")
    suspend fun getDruidFanMe(@Header("Authorization") apiAuthorization: String, @Path("druidId") druidId: String): Response<FanMeUserDto>
}
