/*
 * Retrofit declarations for app settings and ticketing, using two addressing styles. Brandings,
 * languages and welcome use fixed relative paths under mssettings. User data and the RalriVel
 * ticket calls use @Url, so the caller supplies the address; a relative value resolves against the
 * base URL, and an absolute one replaces it. Most calls send subscription-key. The ticket calls
 * add an Authorization header that Retrofit sends verbatim. Calls declared with Response<Any> give
 * callers no typed body to rely on.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.config.BrandStylesDto
import com.weldaria.maker.repositories.remote.dto.config.BrandingsDto
import com.weldaria.maker.repositories.remote.dto.languages.LanguageResponseDto
import com.weldaria.maker.repositories.remote.dto.onboarding.UserMeDto
import com.weldaria.maker.repositories.remote.dto.onboarding.WelcomeDto
import com.weldaria.maker.repositories.remote.dto.profile.FavouritesDto
import com.weldaria.maker.repositories.remote.dto.profile.InterestsDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.BookTicketDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelDownloadResponseDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelPersonalDataDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelTicketListDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.TicketDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelGeneralResponseDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.StreetTypesListDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.TicketStatusDto
import com.weldaria.maker.repositories.remote.dto.profile.zig.ZigRequestDto
import com.weldaria.maker.repositories.remote.dto.profile.zig.ZigResponseDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamsDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * App settings: brandings, languages, onboarding, the user's favourites and interests, and the
 * ticketing (digital pass) calls. Calls that take a full url (@Url) are addressed by the caller.
 */
interface MsSettingsApi {
    /**
     * A null cacheControl leaves the header out.
     */
    @GET("makerapp/mssettings/api/app/v1/brand-styles")
    suspend fun getBrandStyles(
        @Header("Cache-Control") cacheControl: String?,
        @Query("subscription-key") appId: String
    ): Response<BrandStylesDto>

    /**
     * brandId is URL-encoded into the path segment.
     */
    @GET("makerapp/mssettings/api/app/v1/brandings/{brandId}")
    suspend fun getBrandingsById(
        @Header("Cache-Control") cacheControl: String?,
        @retrofit2.http.Path("brandId") brandId: String,
        @Query("subscription-key") appId: String
    ): Response<BrandingsDto>

    /**
     * Returns the same BrandingsDto shape as getBrandingsById, with no id needed.
     */
    @GET("makerapp/mssettings/api/app/v1/brandings/default")
    suspend fun getBrandingsDefault(
        @Header("Cache-Control") cacheControl: String?,
        @Query("subscription-key") appId: String
    ): Response<BrandingsDto>

    /** The languages whose [field] is one of the comma-separated [values]. */
    @GET("makerapp/mssettings/api/app/v1/languages")
    suspend fun getLanguages(
        @Header("Cache-Control") cacheControl: String?,
        @Query("filters[0][field]") field: String,
        @Query("filters[0][value]") values: String,
        @Query("subscription-key") appId: String
    ): Response<LanguageResponseDto>

    /**
     * Takes no field or value filter, unlike getLanguages.
     */
    @GET("makerapp/mssettings/api/app/v1/languages/app")
    suspend fun getLanguagesApp(
        @Header("Cache-Control") cacheControl: String?,
        @Query("subscription-key") appId: String
    ): Response<LanguageResponseDto>

    /**
     * Although the parameter is named settingsUrl, it fills the X-Platform header.
     */
    @GET("makerapp/mssettings/api/app/v1/welcome")
    suspend fun getWelcome(@Query("subscription-key") appId: String, @Header("X-Platform") settingsUrl: String): Response<WelcomeDto>

    /**
     * Same headers and query as getWelcome; only the path and the TeamsDto body differ.
     */
    @GET("makerapp/mssettings/api/app/v1/welcome/teams")
    suspend fun getWelcomeTeams(@Query("subscription-key") appId: String, @Header("X-Platform") settingsUrl: String): Response<TeamsDto>

    /**
     * The parameter named settingsId is the request address, not an id added to a fixed path.
     */
    @GET
    suspend fun getUserMe(@Url settingsId: String, @Header("X-Platform") settingsUrl: String, @Query("subscription-key") appId: String): Response<UserMeDto>

    /**
     * POSTs the UserMeDto to the caller's address and returns the stored version.
     */
    @POST
    suspend fun postUserMe(
        @Url settingsId: String,
        @Header("X-Platform") settingsUrl: String,
        @Query("subscription-key") appId: String,
        @Body userMeDto: UserMeDto
    ): Response<UserMeDto>

    /**
     * Reads favourites from the address the caller passes.
     */
    @GET
    suspend fun getFavourites(@Url settingsId: String, @Header("X-Platform") settingsUrl: String, @Query("subscription-key") appId: String): Response<FavouritesDto>

    /**
     * PUT replaces the favourites at that address and returns what the server kept.
     */
    @PUT
    suspend fun saveFavourites(
        @Url settingsId: String,
        @Header("X-Platform") settingsUrl: String,
        @Query("subscription-key") appId: String,
        @Body favouritesDto: FavouritesDto
    ): Response<FavouritesDto>

    /**
     * Reads interests from the address the caller passes.
     */
    @GET
    suspend fun getInterests(@Url settingsId: String, @Header("X-Platform") settingsUrl: String, @Query("subscription-key") appId: String): Response<InterestsDto>

    /**
     * PUT replaces the interests at that address and returns the stored set.
     */
    @PUT
    suspend fun saveInterests(
        @Url settingsId: String,
        @Header("X-Platform") settingsUrl: String,
        @Query("subscription-key") appId: String,
        @Body interestsDto: InterestsDto
    ): Response<InterestsDto>

    /**
     * transactionId and ticketId go in the query string and booking details in the body. There is
     * no X-Platform header.
     */
    @POST
    suspend fun bookTicket(
        @Url settingsId: String,
        @Query("transactionId") transactionId: String,
        @Query("ticketId") ticketId: String,
        @Query("subscription-key") appId: String,
        @Body bookTicketDto: BookTicketDto
    ): Response<Any>

    /**
     * Sends no subscription-key, unlike the other settings calls.
     */
    @POST
    suspend fun getZigToken(
        @Url settingsId: String,
        @Header("X-Platform") settingsUrl: String,
        @Body zigRequestDto: ZigRequestDto
    ): Response<ZigResponseDto>

    /**
     * Fetches the ticket list from the caller-given address.
     */
    @GET
    suspend fun getRalriVelTickets(@Url url: String, @Query("subscription-key") appId: String): Response<RalriVelTicketListDto>

    /**
     * Both ids are required queries; neither can be null.
     */
    @GET
    suspend fun getRalriVelTicket(
        @Url url: String,
        @Query("ticketId") ticketId: String,
        @Query("personalDataId") personalDataId: String,
        @Query("subscription-key") appId: String
    ): Response<TicketDto>

    /**
     * Looks up personal data by id.
     */
    @GET
    suspend fun getRalriVelPersonalDataById(
        @Url url: String,
        @Query("personalDataId") personalDataId: String,
        @Query("subscription-key") appId: String
    ): Response<RalriVelPersonalDataDto>

    /**
     * A null passId leaves that query parameter out.
     */
    @GET
    suspend fun downloadRalriVel(@Url url: String, @Query("passId") passId: String?, @Header("Authorization") authorization: String): Response<RalriVelDownloadResponseDto>

    /**
     * PUTs the personal data body. As in downloadRalriVel, a null passId drops that query.
     */
    @PUT
    suspend fun editRalriVelPersonalData(
        @Url url: String,
        @Query("passId") passId: String?,
        @Header("Authorization") authorization: String,
        @Body personalData: RalriVelPersonalDataDto
    ): Response<Any>

    /**
     * The parameter named id is the request address; seatId and code are queries.
     */
    @POST
    suspend fun giveTicket(
        @Url id: String,
        @Query("seatId") seatId: String,
        @Query("code") code: String,
        @Query("subscription-key") appId: String
    ): Response<Any>

    /**
     * email and ticketCode travel in the query string, so they appear in the request URL.
     */
    @POST
    suspend fun recoverTicket(
        @Url uid: String,
        @Query("email") email: String,
        @Query("ticketCode") ticketCode: String,
        @Header("Authorization") userToken: String
    ): Response<Any>

    /**
     * Same parameters as recoverTicket; only the caller's address tells the two apart.
     */
    @POST
    suspend fun resendEmail(
        @Url uid: String,
        @Query("email") email: String,
        @Query("ticketCode") ticketCode: String,
        @Header("Authorization") userToken: String
    ): Response<Any>

    /**
     * Sends both the fan's Authorization token and the subscription-key.
     */
    @GET
    suspend fun getTicket(
        @Url url: String,
        @Header("Authorization") fanToken: String,
        @Query("userId") userId: String,
        @Query("subscription-key") appId: String
    ): Response<Any>

    @FormUrlEncoded
    @POST
    suspend fun loginRalriVel(
        @Url uid: String,
        @Query("email") email: String,
        @Field("password") password: String,
        @Query("deviceId") deviceId: String,
        @Query("pushToken") pushToken: String,
        @Header("Authorization") userToken: String
    ): Response<RalriVelGeneralResponseDto>

    /**
     * Checks the status of one seat of a ticket.
     */
    @GET
    suspend fun getRalriVelTicketStatus(
        @Url url: String,
        @Query("ticketId") ticketId: String,
        @Query("seatId") seatId: String,
        @Query("subscription-key") appId: String
    ): Response<TicketStatusDto>

    /**
     * Fetches street types from the caller-given address.
     */
    @GET
    suspend fun getStreetTypes(@Url url: String, @Query("subscription-key") appId: String): Response<StreetTypesListDto>
}
